package com.alrolin.peoplehours.telme.record;

import android.app.Activity;
import android.net.Uri;
import android.nfc.NdefRecord;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrolin.peoplehours.telme.R;

import java.util.Arrays;

/**
 * A URI record: a well-known "U" record (prefix code plus the rest of the URI) or an absolute-URI
 * record.
 */
public class UriRecord implements ParsedNdefRecord {

    private final Uri uri;

    private UriRecord(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public static boolean isUri(NdefRecord record) {
        return (record.getTnf() == NdefRecord.TNF_WELL_KNOWN && Arrays.equals(record.getType(), NdefRecord.RTD_URI))
                || record.getTnf() == NdefRecord.TNF_ABSOLUTE_URI;
    }

    /**
     * The platform expands the prefix code; the caller has checked isUri.
     */
    public static UriRecord parse(NdefRecord record) {
        return new UriRecord(record.toUri());
    }

    @Override
    public View getView(Activity activity, LayoutInflater inflater, ViewGroup parent, int offset) {
        TextView text = (TextView) inflater.inflate(R.layout.tag_text, parent, false);
        text.setText(uri == null ? "" : uri.toString());
        return text;
    }
}
