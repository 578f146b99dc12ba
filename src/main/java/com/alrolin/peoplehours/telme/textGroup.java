package com.alrolin.peoplehours.telme;

import android.widget.RelativeLayout;
import android.widget.TextView;

// this is a text group. It consists of a text view and its layout parameters.
class textGroup {
    /**
     * Pairs a text view with the layout parameters it is placed with.
     */
    public RelativeLayout.LayoutParams tgLayout;                 // Layout parameters of this
    public TextView tgtext;                                     // Content
}   // textGroup class
