/*
 * Retrieves the work-monitor views for one employee from "TelMeGetWorkMonitorViews" and hands the
 * whole response to the completion Handler as msg.obj.
 */
package com.alrolin.peoplehours.telme.http.v2.requests.implementations;

import android.os.Handler;
import android.os.Message;

import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.WorkMonitorViewsResponse;

import java.util.HashMap;
import java.util.Map;

public class WorkMonitorViewsRequest extends SoapRequest<WorkMonitorViewsResponse> {

    private final String company;

    private final int user;

    private final Handler completionHandler;

    public WorkMonitorViewsRequest(String company, int user, Handler completionHandler) {
        super(WorkMonitorViewsResponse.class, completionHandler, "TelMeGetWorkMonitorViews");
        this.company = company;
        this.user = user;
        this.completionHandler = completionHandler;
    }

    @Override
    public void onRequestComplete(WorkMonitorViewsResponse obj) {
        // No target is set here; sendMessage assigns completionHandler as the target, and what
        // stays 0.
        Message m = Message.obtain();
        m.obj = obj;
        completionHandler.sendMessage(m);
    }

    @Override
    public Map<String, Object> getRequestParameters() {
        return new HashMap<String, Object>(){{
            put("lcomp", company);
            // The int user field is sent under the employee-id parameter name, autoboxed to
            // Integer.
            put("lemployeeid", user);
        }};
    }
}
