/*
 * Turns an NFC NDEF message into displayable records, one ParsedNdefRecord per raw record in the
 * same order. Each is typed as a URI, text or smart poster when it matches, or shown as its raw
 * payload otherwise.
 */
package com.alrolin.peoplehours.telme;

import android.app.Activity;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrolin.peoplehours.telme.record.ParsedNdefRecord;
import com.alrolin.peoplehours.telme.record.SmartPoster;
import com.alrolin.peoplehours.telme.record.TextRecord;
import com.alrolin.peoplehours.telme.record.UriRecord;

import java.util.ArrayList;
import java.util.List;

public class NdefMessageParser {

    // Utility class
    private NdefMessageParser() {

    }

    /** Parse an NdefMessage */
    public static List<ParsedNdefRecord> parse(NdefMessage message) {
        return getRecords(message.getRecords());
    }

    public static List<ParsedNdefRecord> getRecords(NdefRecord[] records) {
        List<ParsedNdefRecord> elements = new ArrayList<ParsedNdefRecord>();
        // The checks run in order and the first match wins, so a record passing both isUri and
        // isPoster becomes a URI. An empty array gives an empty list.
        for (final NdefRecord record : records) {
            if (UriRecord.isUri(record)) {
                elements.add(UriRecord.parse(record));
            } else if (TextRecord.isText(record)) {
                elements.add(TextRecord.parse(record));
            } else if (SmartPoster.isPoster(record)) {
                elements.add(SmartPoster.parse(record));
            } else {
                // Fallback for unrecognised types: the captured record inflates tag_text showing
                // its payload, and activity and offset go unused.
                elements.add(new ParsedNdefRecord() {
                    @Override
                    public View getView(Activity activity, LayoutInflater inflater, ViewGroup parent, int offset) {
                        TextView text = (TextView) inflater.inflate(R.layout.tag_text, parent, false);
                        // new String decodes with the platform default charset, so binary payloads
                        // show as stray characters.
                        text.setText(new String(record.getPayload()));
                        return text;
                    }
                });
            }
        }
        return elements;
    }
}
