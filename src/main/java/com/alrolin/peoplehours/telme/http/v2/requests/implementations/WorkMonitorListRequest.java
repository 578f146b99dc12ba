/*
 * Loads one page of the work-monitor list for a view from "TelMeGetWorkMonitorListDetail", using a
 * start position and entry count chosen by the caller. The full response is then posted to the
 * completion Handler.
 */
package com.alrolin.peoplehours.telme.http.v2.requests.implementations;

import android.os.Handler;
import android.os.Message;

import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.WorkMonitorListResponse;

import java.util.HashMap;
import java.util.Map;

public class WorkMonitorListRequest extends SoapRequest<WorkMonitorListResponse> {

    /**
     * Public page-size value of 30; the count for this request still comes from the constructor
     * argument.
     */
    public static final int WM_LIST_SIZE = 30;

    private final int viewId;

    private final String company;

    private final Handler completionHandler;

    private final int count;

    private final int start;

    /**
     * count and start are stored without range checks, so zero or negative values are passed on as
     * given.
     */
    public WorkMonitorListRequest(String company, int viewId, Handler completionHandler, int count, int start) {
        super(WorkMonitorListResponse.class, completionHandler, "TelMeGetWorkMonitorListDetail");
        this.company = company;
        this.viewId = viewId;
        this.completionHandler = completionHandler;
        this.count = count;
        this.start = start;
    }

    @Override
    public void onRequestComplete(WorkMonitorListResponse obj) {
        Message m = Message.obtain();
        m.obj = obj;
        completionHandler.sendMessage(m);
    }

    @Override
    public Map<String, Object> getRequestParameters() {
        return new HashMap<String, Object>(){{
            put("lcomp", company);
            put("lwmview", viewId);
            put("lcount", count);
            // Start and count are sent as separate parameters, and this class does no paging
            // arithmetic itself.
            put("lstart", start);
        }};
    }
}
