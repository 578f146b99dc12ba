/*
 * Holds two strings, answer and response, and two android.os.Handler references, handler and
 * handlerResponse, as TaskArgs. Every field is final and returned unchanged; the two handlers are
 * kept apart, so a reader must pick the right getter for each.
 */
package com.alrolin.peoplehours.telme.tasks.implementations.args;

import android.os.Handler;

import com.alrolin.peoplehours.telme.tasks.TaskArgs;

public class SetResponseArgs implements TaskArgs {
    private final String answer;
    private final String response;
    private final Handler handler;
    private final Handler handlerResponse;

    public SetResponseArgs(String answer, String response, Handler handler, Handler handlerResponse) {
        this.answer = answer;
        this.response = response;
        this.handler = handler;
        this.handlerResponse = handlerResponse;
    }

    public String getAnswer() {
        return answer;
    }

    public String getResponse() {
        return response;
    }

    public Handler getHandler() {
        return handler;
    }

    public Handler getHandlerResponse() {
        return handlerResponse;
    }
}
