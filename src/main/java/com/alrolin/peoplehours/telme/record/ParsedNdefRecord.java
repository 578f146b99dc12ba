package com.alrolin.peoplehours.telme.record;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One record of a scanned NDEF message, able to show itself.
 */
public interface ParsedNdefRecord {

    /**
     * A view showing the record, inflated into parent without attaching it; offset is the record's
     * position in its message.
     */
    View getView(Activity activity, LayoutInflater inflater, ViewGroup parent, int offset);
}
