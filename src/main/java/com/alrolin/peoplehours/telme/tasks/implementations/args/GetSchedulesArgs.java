/*
 * Carries one android.os.Handler as TaskArgs; the reference is set once in the constructor and
 * returned unchanged by getHandler.
 */
package com.alrolin.peoplehours.telme.tasks.implementations.args;

import android.os.Handler;

import com.alrolin.peoplehours.telme.tasks.TaskArgs;

public class GetSchedulesArgs implements TaskArgs {
    private final Handler handler;

    public GetSchedulesArgs(Handler handler) {
        this.handler = handler;
    }

    public Handler getHandler() {
        return handler;
    }
}
