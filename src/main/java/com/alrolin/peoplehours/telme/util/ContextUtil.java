package com.alrolin.peoplehours.telme.util;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alrolin.peoplehours.telme.patrol.Offline;

/**
 * Context checks shared by the services and screens; the rule itself is the one patrol's Offline
 * already applies before it shows a dialog.
 */
public class ContextUtil {

    private ContextUtil() {
    }

    /**
     * False for a null context, a finishing or destroyed Activity, or a fragment that is not added
     * or is being removed. A null fragment skips the fragment checks.
     */
    public static boolean isContextValid(Context context, Fragment fragment) {
        return Offline.isContextValid(context, fragment);
    }
}
