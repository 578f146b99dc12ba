package com.alrolin.peoplehours.telme.ui.text;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The bordered text field under its ui.text name; the view itself is
 * com.alrolin.peoplehours.telme.BorderedEditText, which the Duty layout and binding use.
 */
public class BorderedEditText extends com.alrolin.peoplehours.telme.BorderedEditText {
    public BorderedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
