/*
 * Bundles a type string, an int id and two android.os.Handler references, handlerView and handler,
 * as TaskArgs. All four fields are final and keep the constructor's values, null included; the two
 * handlers are separate fields, so each reader must use the matching getter.
 */
package com.alrolin.peoplehours.telme.tasks.implementations.args;

import android.os.Handler;

import com.alrolin.peoplehours.telme.tasks.TaskArgs;

public class GetMessagesArgs implements TaskArgs {
    private final String type;
    private final int id;
    private final Handler handlerView;
    private final Handler handler;

    public GetMessagesArgs(String type, int id, Handler handlerView, Handler handler) {
        this.type = type;
        this.id = id;
        this.handlerView = handlerView;
        this.handler = handler;
    }

    public String getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public Handler getHandlerView() {
        return handlerView;
    }

    public Handler getHandler() {
        return handler;
    }
}
