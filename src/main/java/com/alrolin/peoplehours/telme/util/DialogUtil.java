/*
 * Builds and shows an AlertDialog with up to three buttons, a main message and an optional text
 * input that must reach a minimum length before the positive button is enabled. The full
 * constructor stores its arguments and attaches a listener to each labelled button. It then runs
 * setupFlags before setupDialog, because the dialog reads the minimum length and warning text that
 * the flags set. Each button closes the dialog and, when a Handler is given, posts a Message whose
 * what is the DU_Pressed ordinal and whose obj is a DU_Return holding the typed text. duKeyWatcher
 * keeps the warning and the positive button in step with the input length.
 */
package com.alrolin.peoplehours.telme.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrolin.peoplehours.telme.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DialogUtil {
    private String title=null;
    private String mainMsg=null;
    private String inputMsg=null;
    private String flags=null;

    private final int adRet=0;
    private final boolean waitVal=false;

    /**
     * Builds a separate DialogUtil with no No button and no input box. That inner instance shows
     * the dialog and receives the clicks, while this one keeps its fields at their defaults.
     */
    public DialogUtil(Context con, Handler h, String title, String mainMsg, String positiveButtonMsg, String cancelButtonMsg) {

        new DialogUtil(con,  h,  title, mainMsg,  positiveButtonMsg,  cancelButtonMsg, null, null) ;

    }
    /**
     * Likewise builds a separate instance, passing no flags, so the default minimum of one
     * character applies whenever an input box is shown.
     */
    public DialogUtil(Context con, Handler h, String title, String mainMsg, String positiveButtonMsg, String cancelButtonMsg, String negativeButtonMsg, String inputMsg) {

        new DialogUtil(con,  h,  title, mainMsg,  positiveButtonMsg,  cancelButtonMsg, negativeButtonMsg, inputMsg, null) ;

    }

    private EditText editText = null;
    private TextView warningTV = null;
    private AlertDialog alertDialog = null;
    private int mininputlength=1; //the minimum number of characters to be entered
    private String mininputlengthmessage="Minimum length of reason response not yet reached"; //the message to display that the length of characters to be entered has not been reached yet

    private Context con;

    public class DU_Return {
        public String durInputMsg;
        public DU_Pressed durPressed;

        /**
         * Captures the text at the moment the button is pressed; without an input box the text is
         * empty, never null.
         */
        public DU_Return(EditText EText, DU_Pressed dp) {
            if (EText != null)
                durInputMsg = EText.getText().toString();
            else
                durInputMsg ="";
            durPressed = dp;
        }
    }

    /**
     * Messages use the ordinal as what, so cancel is 0, no is 1 and yes is 2; reordering these
     * constants changes the codes that handlers receive.
     */
    public enum DU_Pressed {dupCancel, dupNo, dupYes}

    /**
     * @param Flags optional settings:
     *  mininputlength=n; // the minimum number of characters to be entered
     *  mininputlengthmessage='text' //the message to display that the length of characters to be entered has not been reached yet
     */
    public DialogUtil(Context con, Handler duHandler, String title, String mainMsg, String positiveButtonMsg, String cancelButtonMsg, String negativeButtonMsg, String inputMsg, String Flags) {

        this.con=con;
        this.title=title;
        this.mainMsg=mainMsg;
        this.inputMsg=inputMsg;
        this.flags=Flags;

        alertDialog= new AlertDialog.Builder(this.con).create();

        // Buttons with a null or empty label are left out; the positive button reports yes, the
        // neutral one reports cancel and the negative one reports no.
        if (positiveButtonMsg != null && !positiveButtonMsg.isEmpty())
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, positiveButtonMsg, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                    /**
                     *Report if OK was pressed and return contents of input edittext box
                     */

                    if (duHandler != null) {
                        Message msg = Message.obtain(duHandler, DialogUtil.DU_Pressed.dupYes.ordinal(),
                                new DialogUtil.DU_Return(editText, DialogUtil.DU_Pressed.dupYes));
                        duHandler.sendMessage(msg);
                    }
                }
            });

        if (cancelButtonMsg != null && !cancelButtonMsg.isEmpty())
            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, cancelButtonMsg, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();

                    /**
                     *Report if cancel was pressed and return contents of input edittext box
                     */
                    if (duHandler != null) {
                        Message msg = Message.obtain(duHandler, DialogUtil.DU_Pressed.dupCancel.ordinal(),
                                new DialogUtil.DU_Return(editText, DialogUtil.DU_Pressed.dupCancel));
                        duHandler.sendMessage(msg);
                    }
                }
            });

        if (negativeButtonMsg != null && !negativeButtonMsg.isEmpty())
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, negativeButtonMsg, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();

                    /**
                     *Report if No was pressed and return contents of input edittext box
                     */
                    if (duHandler != null) {
                        Message msg = Message.obtain(duHandler, DialogUtil.DU_Pressed.dupNo.ordinal(),
                                new DialogUtil.DU_Return(editText, DialogUtil.DU_Pressed.dupNo));
                        duHandler.sendMessage(msg);
                    }
                }
            });

        setupFlags();
        setupDialog();
    }

    private void setupFlags(){

        String v=null;

        //    mininputlength=value, set the minimum length of input text to enter

        v=getFlagsValue("mininputlength\\s*=(\\d++);?");

        if (v!=null && !v.isEmpty())
            mininputlength = Integer.valueOf(v);

        //    mininputlengthmessage='my message', the warning text under the input box

        v=getFlagsValue("mininputlengthmessage='([\\w\\s]+)'");

        if (v!=null)
            mininputlengthmessage = v;
    }

    /**
     * Returns group 1 of the first match anywhere in flags, or null when flags is null or empty or
     * has no match.
     */
    private String getFlagsValue(String regex){

        int start=0;

        if (flags!=null && !flags.isEmpty()) {
            Pattern p = Pattern.compile(regex);
            Matcher m = p.matcher(flags);

            if (m.find(start)) {
                return m.group(1);
            }
        }

        return null;
    }
    private void setupDialog() {

        if (title != null && !title.isEmpty()) {
            TextView titleTxtV = new TextView(con);
            titleTxtV.setGravity(Gravity.CENTER_HORIZONTAL);
            titleTxtV.setText(title);
            titleTxtV.setTextSize(20);

            alertDialog.setCustomTitle(titleTxtV);
        }

        LinearLayout ll = new LinearLayout(con);
        ll.setOrientation(LinearLayout.VERTICAL);

            TextView tv = new TextView(con);
            tv.setGravity(Gravity.CENTER_HORIZONTAL);
            tv.setText(mainMsg);
            tv.setTextSize(18);
        ll.addView(tv);

        alertDialog.setView(ll);

        // The input box, the label below it and the red warning are added only when inputMsg is
        // non-empty; with mininputlength 0 there is no warning view.
        if (inputMsg != null && !inputMsg.isEmpty()) {
                editText = new EditText(con);

                editText.setInputType(InputType.TYPE_CLASS_TEXT);

                ll.addView(editText);

                TextView tv1 = new TextView(con);
                tv1.setGravity(Gravity.CENTER_HORIZONTAL);
                tv1.setText(inputMsg);
                tv1.setTextSize(14);
            ll.addView(tv1);

                if (mininputlength > 0) {
                    warningTV = new TextView(con);
                    warningTV.setGravity(Gravity.CENTER_HORIZONTAL);
                    warningTV.setTextColor(con.getResources().getColor(R.color.red));
                    warningTV.setText(mininputlengthmessage);
                    ll.addView(warningTV);
                }

        }

        // show comes before getButton because AlertDialog creates its button views only when it is
        // shown; otherwise the watcher would get no button.
        alertDialog.show();

        if (mininputlength > 0)
            if (editText != null) {
                editText.addTextChangedListener(new duKeyWatcher(mininputlength, warningTV,alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)));

            }
    }

    /**
     * Enables the positive button and hides the warning while the text is at least minlength long,
     * and disables the button and shows the warning otherwise.
     */
    class duKeyWatcher implements TextWatcher{
        private int minlength = 0;
        private TextView tv=null;
        private final Button but;

        public duKeyWatcher(int minlength, TextView tv, Button but) {
            this.minlength = minlength;
            this.tv = tv;
            this.but=but;
            // Runs once with no text, so the dialog opens with the warning shown and the positive
            // button disabled.
            updateDisplay(null);
        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateDisplay(s);
        }

        private void updateDisplay(CharSequence s){
            if (minlength > 0) {
                int l=0;

                if (s!=null)
                    l=s.length();

                // At least minlength: with the default of 1, one character is enough, and
                // mininputlength=5 needs 5.
                if (l >= minlength) {

                    if (tv!=null)
                        tv.setVisibility(View.INVISIBLE);

                    if (but!=null)
                        but.setEnabled(true);
                } else {

                    if (tv!=null)
                        tv.setVisibility(View.VISIBLE);

                    if (but!=null)
                        but.setEnabled(false);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
