/*
 * Loads more call rows as the user scrolls to the bottom of the work monitor list. The rows come
 * from a page that was fetched ahead of time and held by the screen as its full list;
 * ListCompletionHandler requests the first such page. Near the bottom, the held rows are drawn and
 * the loaded and total counts are updated. The held list is then emptied and the next page of 100
 * is requested, starting at the new loaded count. Its response replaces the full list, ready for
 * the next scroll.
 */
package com.alrolin.peoplehours.telme.supervisor.workmonitor.handlers;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import com.alrolin.peoplehours.telme.http.v2.SoapRequestService;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.WorkMonitorListRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.WorkMonitorListResponse;
import com.alrolin.peoplehours.telme.supervisor.workmonitor.WorkMonitorCallData;
import com.alrolin.peoplehours.telme.supervisor.workmonitor.WorkMonitorScreen;
import com.alrolin.peoplehours.telme.tmdata;

public class CallScrollHandler implements ViewTreeObserver.OnScrollChangedListener {

    private final ScrollView scrollView;
    private final WorkMonitorScreen screen;

    public CallScrollHandler(ScrollView scrollView, WorkMonitorScreen screen) {
        this.scrollView = scrollView;
        this.screen = screen;
    }

    @Override
    public void onScrollChanged() {
        // A ScrollView normally has one child, so this is the whole content. Example: child bottom
        // 2000, view height 800, scrollY 1170 gives diff 30, which triggers loading.
        View view = scrollView.getChildAt(scrollView.getChildCount() - 1);
        int diff = (view.getBottom() - (scrollView.getHeight() + scrollView
                .getScrollY()));

        // a small diff means the bottom has (almost) been reached
        if ((diff < 50)) {
            // Once every call the server reported has been drawn, scrolling does nothing more.
            if (screen.getCurrentlyLoadedCalls() >= screen.getTotalCallCount()) {
                return;
            }

            final WorkMonitorListResponse fullList = screen.getFullList();
            // Null until the first prefetch response has been stored by setFullList.
            if (fullList == null) {
                return;
            }
            // An empty list means the next page is still being fetched.
            if (fullList.getCalls().isEmpty()) {
                return;
            }

            int maxCount = screen.getCurrentlyLoadedCalls() + fullList.getCalls().size();
            // The loaded count grows by the rows in hand, all of which are drawn below. With 100
            // loaded and 12 prefetched, it becomes 112.
            int updatedCount = screen.getCurrentlyLoadedCalls() + fullList.getCalls().size();

            screen.setCurrentlyLoadedCalls(updatedCount <= maxCount ? updatedCount : maxCount);
            // The total is refreshed from the prefetched response, so it can change between pages.
            screen.setTotalCallCount(fullList.getTotalCalls());

            for (final WorkMonitorCallData workMonitorCallData : fullList.getCalls()) {
                // Rows are posted to the container's queue, so they are drawn after this method
                // returns. Each Runnable holds its own row object, so clearing the list below does
                // not lose rows still waiting to be drawn.
                screen.getListContainer().post(new Runnable() {
                    @Override
                    public void run() {
                        screen.displayCallDataRow(workMonitorCallData);
                    }
                });
            }

            // The list is emptied so that scroll events before the next response add no rows
            // twice and submit no further request.
            screen.getFullList().getCalls().clear();

            // Page size 100, offset equal to the loaded count just set, e.g. offset 112 after the
            // example above.
            SoapRequestService.getInstance().submitRequest(new WorkMonitorListRequest(
                    tmdata.getCompanyId(),
                    screen.getSelectedView().getViewId(),
                    new Handler(new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            WorkMonitorListResponse responseContainer = (WorkMonitorListResponse) msg.obj;
                            // The response becomes the next held page and is drawn only on a later
                            // scroll to the bottom.
                            screen.setFullList(responseContainer);
                            return false;
                        }
                    }), 100, screen.getCurrentlyLoadedCalls()
            ));
        }
    }
}
