/*
 * Fetches a company's work-monitor call reasons from "TelMeGetWorkMonitorCallReasons" and delivers
 * the whole response object to the completion Handler.
 */
package com.alrolin.peoplehours.telme.http.v2.requests.implementations;

import android.os.Handler;
import android.os.Message;

import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.WorkMonitorCallReasonResponse;

import java.util.HashMap;
import java.util.Map;

public class WorkMonitorCallReasonRequest extends SoapRequest<WorkMonitorCallReasonResponse> {

    private final String company;

    private final Handler completionHandler;

    public WorkMonitorCallReasonRequest(String company, Handler completionHandler) {
        super(WorkMonitorCallReasonResponse.class, completionHandler, "TelMeGetWorkMonitorCallReasons");
        this.company = company;
        this.completionHandler = completionHandler;
    }

    @Override
    public void onRequestComplete(WorkMonitorCallReasonResponse obj) {
        // The message is obtained without a target; Handler.sendMessage sets its target to
        // completionHandler, and what defaults to 0.
        Message m = Message.obtain();
        m.obj = obj;
        completionHandler.sendMessage(m);
    }

    @Override
    public Map<String, Object> getRequestParameters() {
        return new HashMap<String, Object>(){{
            // The company string is the only parameter this operation gets.
            put("lcomp", company);
        }};
    }
}
