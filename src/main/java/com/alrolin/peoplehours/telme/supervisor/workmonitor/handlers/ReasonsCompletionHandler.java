/*
 * Stores the call reasons from a WorkMonitorCallReasonResponse on the screen, where the take-call
 * dialog later picks one by spinner position; other message payloads are ignored.
 */
package com.alrolin.peoplehours.telme.supervisor.workmonitor.handlers;

import android.os.Handler;
import android.os.Message;

import com.alrolin.peoplehours.telme.http.v2.responses.implementations.WorkMonitorCallReasonResponse;
import com.alrolin.peoplehours.telme.supervisor.workmonitor.WorkMonitorScreen;

public class ReasonsCompletionHandler implements Handler.Callback {

    private final WorkMonitorScreen screen;

    public ReasonsCompletionHandler(WorkMonitorScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.obj instanceof WorkMonitorCallReasonResponse) {

            WorkMonitorCallReasonResponse responseContainer = (WorkMonitorCallReasonResponse) msg.obj;
            screen.setCallReasons(responseContainer.getReasons());

        }
        // False lets the Handler's own handleMessage also run.
        return false;
    }
}
