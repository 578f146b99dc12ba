/*
 * Wraps one Android Context as TaskArgs; the final field hands back, through getContext, the
 * reference given to the constructor.
 */
package com.alrolin.peoplehours.telme.tasks.implementations.args;

import android.content.Context;

import com.alrolin.peoplehours.telme.tasks.TaskArgs;

public class ContextArgs implements TaskArgs {
    private final Context context;

    public ContextArgs(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
