package com.alrolin.peoplehours.telme.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * DialogFragment that shows an AlertDialog with a title, a message and two buttons, all built from
 * the strings given at construction.
 */
public class BasicDialog extends DialogFragment {
    private static final DialogInterface.OnClickListener positiveClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
        }
    };
    private static final DialogInterface.OnClickListener negativeClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
        }
    };

    private String title;
    private String positiveText;
    private String negativeText;
    private String message;

    private DialogInterface.OnClickListener clickListener;

    /**
     * The framework re-creates a shown dialog through this constructor (after a rotation, or when
     * the process is restored); onCreateDialog takes the texts back from the saved state. A click
     * listener is not saved, so the positive button then only closes the dialog.
     */
    public BasicDialog() {
    }

    public BasicDialog(String title, String positiveText, String negativeText, String message) {
        this.title = title;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.message = message;
    }

    public BasicDialog(String title, String positiveText, String negativeText, String message, DialogInterface.OnClickListener clickListener) {
        this.title = title;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.message = message;
        this.clickListener = clickListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            positiveText = savedInstanceState.getString("positiveText");
            negativeText = savedInstanceState.getString("negativeText");
            message = savedInstanceState.getString("message");
        }
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The positive button uses clickListener, which stays null with the four-argument
        // constructor. The negative button uses a listener that does nothing. Either way, a button
        // click closes the dialog.
        builder.setMessage(message)
               .setTitle(title)
               .setPositiveButton(positiveText, clickListener)
               .setNegativeButton(negativeText, negativeClickListener);
        // Create the AlertDialog object and return it
        return builder.create();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putString("positiveText", positiveText);
        outState.putString("negativeText", negativeText);
        outState.putString("message", message);
    }
}
