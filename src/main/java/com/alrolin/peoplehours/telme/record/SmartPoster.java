/*
 * Parses a smart-poster record by reading its payload as a nested message, keeping a UriRecord and
 * an optional TextRecord title, and shows them in one text view. isPoster runs the full parse, so
 * a record passes only when parse would return a poster.
 */
package com.alrolin.peoplehours.telme.record;

import android.app.Activity;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrolin.peoplehours.telme.R;

import java.util.Arrays;

/**
 * A well-known "Sp" record, whose payload is a nested NDEF message holding one URI record and
 * optional text records (the poster's title).
 */
public class SmartPoster implements ParsedNdefRecord {

    private final UriRecord uri;
    private final TextRecord title;

    private SmartPoster(UriRecord uri, TextRecord title) {
        this.uri = uri;
        this.title = title;
    }

    public static boolean isPoster(NdefRecord record) {
        return record.getTnf() == NdefRecord.TNF_WELL_KNOWN && Arrays.equals(record.getType(), NdefRecord.RTD_SMART_POSTER)
                && parse(record) != null;
    }

    /**
     * Null when the payload is not a message with a URI record.
     */
    public static SmartPoster parse(NdefRecord record) {
        try {
            UriRecord uri = null;
            TextRecord title = null;
            // Only the first URI record and first text record count; later ones of either kind and
            // records of other types are skipped.
            for (NdefRecord inner : new NdefMessage(record.getPayload()).getRecords()) {
                if (uri == null && UriRecord.isUri(inner)) {
                    uri = UriRecord.parse(inner);
                } else if (title == null && TextRecord.isText(inner)) {
                    title = TextRecord.parse(inner);
                }
            }
            return uri == null ? null : new SmartPoster(uri, title);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public View getView(Activity activity, LayoutInflater inflater, ViewGroup parent, int offset) {
        TextView view = (TextView) inflater.inflate(R.layout.tag_text, parent, false);
        String link = uri.getUri() == null ? "" : uri.getUri().toString();
        // With a title, the view shows the title text above the link.
        view.setText(title == null ? link : title.getText() + "\n" + link);
        return view;
    }
}
