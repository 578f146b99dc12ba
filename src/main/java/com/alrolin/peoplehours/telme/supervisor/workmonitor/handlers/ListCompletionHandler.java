/*
 * Handles a work monitor list response. It draws the rows at once, adds them to the loaded count
 * and records the server's total. If calls remain, it requests the next page of 100 at the loaded
 * offset. That reply is not drawn here; it is stored as the screen's full list, which
 * CallScrollHandler draws when the user scrolls to the bottom. Messages carrying anything else are
 * ignored.
 */
package com.alrolin.peoplehours.telme.supervisor.workmonitor.handlers;

import android.os.Handler;
import android.os.Message;

import com.alrolin.peoplehours.telme.http.v2.SoapRequestService;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.WorkMonitorListRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.WorkMonitorListResponse;
import com.alrolin.peoplehours.telme.supervisor.workmonitor.WorkMonitorCallData;
import com.alrolin.peoplehours.telme.supervisor.workmonitor.WorkMonitorScreen;
import com.alrolin.peoplehours.telme.tmdata;

public class ListCompletionHandler implements Handler.Callback {

    private final WorkMonitorScreen screen;

    public ListCompletionHandler(WorkMonitorScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.obj instanceof WorkMonitorListResponse) {
            WorkMonitorListResponse responseContainer = (WorkMonitorListResponse) msg.obj;

            // The count accumulates; for example, 0 loaded plus a 100-row response gives 100.
            screen.setCurrentlyLoadedCalls(screen.getCurrentlyLoadedCalls() + responseContainer.getCalls().size());

            screen.setTotalCallCount(responseContainer.getTotalCalls());

            for (WorkMonitorCallData callData : responseContainer.getCalls()) {
                screen.displayCallDataRow(callData);
            }

            // For example, a total of 230 with 100 loaded prefetches the page at offset 100. A
            // total of 80 with 80 loaded requests nothing.
            if (screen.getTotalCallCount() > screen.getCurrentlyLoadedCalls()) {
                try {
                    SoapRequestService.getInstance().submitRequest(new WorkMonitorListRequest(
                            tmdata.getCompanyId(),
                            screen.getSelectedView().getViewId(),
                            new Handler(new Handler.Callback() {
                                @Override
                                public boolean handleMessage(Message msg) {
                                    WorkMonitorListResponse responseContainer = (WorkMonitorListResponse) msg.obj;
                                    // Only stored; drawing waits for the scroll handler.
                                    screen.setFullList(responseContainer);
                                    return false;
                                }
                            }), 100, screen.getCurrentlyLoadedCalls()
                    ));

                } catch (Exception e) {
                    // A failed submit is only printed, so no page is prefetched and the full list
                    // keeps its previous value.
                    e.printStackTrace();
                }
            }

            // Logs the time in milliseconds with both counts.
            System.out.printf("[%s] Total calls %s, loaded calls %s%n", System.currentTimeMillis(), screen.getTotalCallCount(),
                    screen.getCurrentlyLoadedCalls());

        }
        return false;
    }
}
