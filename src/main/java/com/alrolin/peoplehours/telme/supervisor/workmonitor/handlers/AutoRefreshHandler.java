/*
 * Rebuilds the work monitor table each time a message reaches the Handler this callback is
 * attached to, by clearing the table and then reloading it; any exception is printed and
 * swallowed.
 */
package com.alrolin.peoplehours.telme.supervisor.workmonitor.handlers;

import android.os.Handler;
import android.os.Message;

import com.alrolin.peoplehours.telme.supervisor.workmonitor.WorkMonitorScreen;

public class AutoRefreshHandler implements Handler.Callback {
    private final WorkMonitorScreen screen;

    public AutoRefreshHandler(WorkMonitorScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean handleMessage(Message msg) {
        try {
            screen.clearTable();
            screen.loadWorkMonitor();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returning false leaves the message unclaimed, so the Handler's own handleMessage also
        // runs.
        return false;
    }
}
