package com.alrolin.peoplehours.telme.record;

import android.app.Activity;
import android.nfc.NdefRecord;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrolin.peoplehours.telme.R;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * A well-known "T" record. Its first payload byte gives the encoding (bit 7: UTF-16, else UTF-8)
 * and the length of the language code (bits 0-5) that comes before the text; the code is skipped.
 */
public class TextRecord implements ParsedNdefRecord {

    private final String text;

    private TextRecord(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public static boolean isText(NdefRecord record) {
        return record.getTnf() == NdefRecord.TNF_WELL_KNOWN && Arrays.equals(record.getType(), NdefRecord.RTD_TEXT)
                && record.getPayload().length > 0;
    }

    public static TextRecord parse(NdefRecord record) {
        byte[] payload = record.getPayload();
        int status = payload[0];
        Charset charset = (status & 0x80) == 0 ? StandardCharsets.UTF_8 : StandardCharsets.UTF_16;
        int langLength = Math.min(status & 0x3F, payload.length - 1);
        return new TextRecord(new String(payload, 1 + langLength, payload.length - 1 - langLength, charset));
    }

    @Override
    public View getView(Activity activity, LayoutInflater inflater, ViewGroup parent, int offset) {
        TextView view = (TextView) inflater.inflate(R.layout.tag_text, parent, false);
        view.setText(text);
        return view;
    }
}
