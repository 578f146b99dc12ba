/*
 * Holds one tag string in a static field, so every TagState instance shares it, and constructing a
 * new one clears it to null.
 */
package com.alrolin.peoplehours.telme.manager;

import android.content.Context;

public class TagState {
    Context mCon;
    private static String tagData;

    public TagState(Context context) {
        this.mCon = context;
        tagData = null;
    }


    public String getTagData() {
        return tagData;
    }

    public void setTagData(String tagData) {
        TagState.tagData = tagData;
    }
}
