/*
 * Sends a prepared duty-broadcast confirmation payload to the TelMeBroadcastDutyConfirmation
 * service and reports the outcome to one Handler. The payload string is forwarded unchanged under
 * a single parameter, and the reply's success flag picks the message code the Handler receives.
 */
package com.alrolin.peoplehours.telme.http.v2.requests.implementations;

import android.os.Handler;
import android.os.Message;

import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.BroadcastDutyConfirmationResponse;

import java.util.HashMap;
import java.util.Map;

public class BroadcastDutyConfirmRequest extends SoapRequest<BroadcastDutyConfirmationResponse>  {

    private static final String ENDPOINT = "TelMeBroadcastDutyConfirmation";

    private final String DutyData;
    private final Handler DutyHandler;

    public BroadcastDutyConfirmRequest(String dutydata, Handler handler) {
        super(BroadcastDutyConfirmationResponse.class, handler, ENDPOINT);
        this.DutyData = dutydata;
        this.DutyHandler = handler;
    }

    @Override
    public void onRequestComplete(BroadcastDutyConfirmationResponse response) {
        // Only the text "false", in any letter case, counts as failure and gives what 0 with the
        // exception text as obj; any other value, such as "true", gives what 1 carrying the
        // success string itself.
        if(response.getSuccess().equalsIgnoreCase("false")){
            Message msg = Message.obtain(DutyHandler, 0, response.getException());
            DutyHandler.sendMessage(msg);
        }
        else{
            Message msg = Message.obtain(DutyHandler, 1, response.getSuccess());
            DutyHandler.sendMessage(msg);
        }
    }

    @Override
    public Map<String, Object> getRequestParameters() {
        return new HashMap<String, Object>() {{
            // DutyData is sent exactly as the caller built it; no encoding happens here.
            put("BroadcastDutyReq", DutyData);
        }};
    }
}
