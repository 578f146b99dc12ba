/*
 * Requests the call reasons for one action type from "TelMeGetWorkMonitorCallReasonsById", tags
 * the call with an Android source id, and sends only the reasons from the reply to the Handler.
 */
package com.alrolin.peoplehours.telme.http.v2.requests.implementations;

import android.os.Handler;
import android.os.Message;

import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.WorkMonitorCallReasonsByIdResponse;

import java.util.HashMap;
import java.util.Map;

public class WorkMonitorCallReasonsByIdRequest extends SoapRequest<WorkMonitorCallReasonsByIdResponse> {

    private final String company;

    private final String ActionType;

    private final Handler handler;

    public WorkMonitorCallReasonsByIdRequest(String company, String ActionType, Handler handler) {
        super(WorkMonitorCallReasonsByIdResponse.class, handler, "TelMeGetWorkMonitorCallReasonsById");
        this.company = company;
        this.handler = handler;
        this.ActionType = ActionType;
    }

    @Override
    public void onRequestComplete(WorkMonitorCallReasonsByIdResponse response) {
        Message result_id = Message.obtain();
        // Receivers get getReasons() in msg.obj with what 0, not the response itself.
        result_id.obj = response.getReasons();
        handler.sendMessage(result_id);

    }

    @Override
    public Map<String, Object> getRequestParameters() {
        return new HashMap<String, Object>(){{
            put("lcomp", company);
            // The action type goes out as the String supplied, without parsing.
            put("lActionTypeId", ActionType);
            // The map value is the enum constant itself rather than a String, so how it is
            // rendered depends on how the base request writes values.
            put("lSourceId", SourceId.TelMe_Android);
        }};
    }

    /**
     * Single-value source identifier, used here only for lSourceId.
     */
    public enum SourceId {
        TelMe_Android
    }
}
