/*
 * Wraps a Handler with a counter so an offline or error signal reaches it once: callers check
 * isAlreadyDone, then bump and send. It also carries a test-offline flag fixed at construction.
 */
package com.alrolin.peoplehours.telme.http.v2.requests;

import android.os.Handler;

public class HandlerCount {
    private final Handler handler;
    private int handlerCount = 0;
    private Boolean testOffline = false;

    public HandlerCount(Handler _handler) {
        handler = _handler;
        handlerCount = 0;
        testOffline = false;
    }
    public HandlerCount(Handler _handler, boolean TEST_OFFLINE) {
        handler = _handler;
        handlerCount = 0;
        testOffline = TEST_OFFLINE;
    }


    public boolean isTestOffline() {
        return testOffline;
    }

    public void bump() {
        handlerCount++;
    }

    public boolean isAlreadyDone() {
        return (handlerCount > 0);
    }

    public Handler getHandler() {
        return handler;
    }
}
