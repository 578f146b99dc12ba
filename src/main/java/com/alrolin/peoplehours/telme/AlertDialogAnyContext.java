package com.alrolin.peoplehours.telme;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Shows a titled message from any context. An Activity that is still running gets an alert with
 * an OK button; a service or application context, which cannot own a dialog window, gets the same
 * text as a long toast. Either way it is shown on the main thread.
 */
public class AlertDialogAnyContext {

    public AlertDialogAnyContext(final Context context, final String title, final String message) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (context instanceof Activity && !((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                    new AlertDialog.Builder(context)
                            .setTitle(title)
                            .setMessage(message)
                            .setPositiveButton("OK", null)
                            .show();
                } else {
                    Toast.makeText(context.getApplicationContext(), title + "\n" + message, Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
