/*
 * Pairs a RelativeLayout with an int position value; both are public and start at null and 0.
 */
package com.alrolin.peoplehours.telme.scheduling;

import android.widget.RelativeLayout;

public class ViewYPos {

    @SuppressWarnings("CanBeFinal")
    public RelativeLayout vypView = null;
    @SuppressWarnings("CanBeFinal")
    public int vypYPos = 0;


}
