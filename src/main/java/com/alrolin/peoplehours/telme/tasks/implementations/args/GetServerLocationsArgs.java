/*
 * Pairs a Prefs object with an android.os.Handler as TaskArgs. Both references are stored as given
 * to the constructor and returned by the getters; neither is checked for null.
 */
package com.alrolin.peoplehours.telme.tasks.implementations.args;

import android.os.Handler;

import com.alrolin.peoplehours.telme.Prefs;
import com.alrolin.peoplehours.telme.tasks.TaskArgs;

public class GetServerLocationsArgs implements TaskArgs {
    private final Prefs prefs;
    private final Handler handler;

    public GetServerLocationsArgs(Prefs prefs, Handler handler) {
        this.prefs = prefs;
        this.handler = handler;
    }

    public Prefs getPrefs() {
        return prefs;
    }

    public Handler getHandler() {
        return handler;
    }
}
