/*
 * Dialog that asks for a SIN in a text field over a transparent window background. Pressing OK
 * with blank input shows an inline empty-input message and keeps the dialog open. Otherwise the
 * text is posted to the handler and the dialog closes.
 */
package com.alrolin.peoplehours.telme.duties.EmployeeCreate;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alrolin.peoplehours.telme.R;

import java.util.Objects;

public class SIN_AlertDialogBox extends Dialog {

    private final Handler handler;
    private String SIN;
    private EditText sin;
    private Button okBtn;
    private TextView empty_textview;

    public SIN_AlertDialogBox(Context context, Handler handler) {
        super(context);
        this.handler = handler;
        // Done in the constructor so the transparent background is in place before the dialog is
        // first shown.
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(android.R.color.transparent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.sin_layout);
        okBtn = findViewById(R.id.sin_ok);
        sin = findViewById(R.id.sin);
        empty_textview = findViewById(R.id.empty_sin);
        okBtn.setOnClickListener(okListener);
        
    }

    private final View.OnClickListener okListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            SIN = sin.getText().toString();
            // Input made only of whitespace counts as empty, but the text sent below is the
            // untrimmed original.
            if(SIN.trim().equals("")){
                empty_textview.setVisibility(View.VISIBLE);
            }else {
                // The message keeps what at 0 and carries the SIN as a String rather than a
                // number, so the receiver has to parse it.
                Message message = new Message();
                message.obj=SIN;
                handler.sendMessage(message);
                dismiss();
            }
        }
    };

}
