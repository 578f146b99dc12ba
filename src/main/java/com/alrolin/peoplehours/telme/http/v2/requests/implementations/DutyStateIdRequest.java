/*
 * Posts duty state changes to TelMeDutyStateUpdate. The constructor captures the company, source
 * id, employee id, user and a JSON-encoded duty list. getRequestParameters maps these to the
 * server's parameter names, and onRequestComplete forwards the raw response text to the supplied
 * handler.
 */
package com.alrolin.peoplehours.telme.http.v2.requests.implementations;

import android.os.Handler;
import android.os.Message;

import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.DutyStateIdResponse;

import java.util.HashMap;
import java.util.Map;

public class DutyStateIdRequest extends SoapRequest<DutyStateIdResponse> {
    private static final String ENDPOINT = "TelMeDutyStateUpdate";

    /**
     * Sent unchanged as dutyListJson; this class neither builds nor checks the JSON.
     */
    private final String dutyListJson;
    private final String company;
    /**
     * The same handler given to the superclass, stored again so onRequestComplete can target it
     * directly.
     */
    private final Handler DutyStateHandler;
    private final String lSourceId;
    private final int lEmployeeId;
    private final String lsUser;

    public DutyStateIdRequest(String company, String lSourceId, int lEmployeeId, String lsUser, String dutyListJson, Handler handler) {
        super(DutyStateIdResponse.class, handler, ENDPOINT);
        this.dutyListJson = dutyListJson;
        this.company = company;
        this.DutyStateHandler = handler;
        this.lSourceId = lSourceId;
        this.lEmployeeId = lEmployeeId;
        this.lsUser = lsUser;
    }

    /**
     * method is executed when request is completed and successful
     *
     * @param response
     */
    @Override
    public void onRequestComplete(DutyStateIdResponse response) {
        // what is 1 and obj is the response's JSON string, so the receiving handler must branch on
        // what equal to 1 to read it.
        Message msg = Message.obtain(DutyStateHandler, 1, response.getJsonString());
        DutyStateHandler.sendMessage(msg);
    }

    @Override
    public Map<String, Object> getRequestParameters() {
        return new HashMap<String, Object>() {{
            put("lcomp", company);
            // The key is lemployeeId with a lower-case e; the server's parameter name must match
            // exactly.
            put("lemployeeId", lEmployeeId);
            put("lsUser", lsUser);
            put("lSourceId", lSourceId);
            put("dutyListJson", dutyListJson);
        }};
    }

}
