/*
 * Sends a duty update, given as a JSON string, to TelMeUpdateDuty and hands the whole response
 * object to the caller's Handler.
 */
package com.alrolin.peoplehours.telme.http.v2.requests.implementations;

import android.os.Handler;
import android.os.Message;

import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.DutyMonitorChangeResponse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DutyMonitorChangeRequest extends SoapRequest<DutyMonitorChangeResponse> {

    private final Handler completionHandler;
    private JSONObject parmsUpdateDuty;
    /**
     * Holds the update payload that is sent under parmsUpdateDuty.
     */
    String json;

    public DutyMonitorChangeRequest(String parmsUpdateDuty, Handler handler) {
        super(DutyMonitorChangeResponse.class, handler, "TelMeUpdateDuty");
        this.json = parmsUpdateDuty;
        this.completionHandler = handler;
    }

    @Override
    public void onRequestComplete(DutyMonitorChangeResponse obj) {
        Message msg=Message.obtain();
        // what is never set, so the message arrives with code 0 and a DutyMonitorChangeResponse as
        // obj.
        msg.obj = obj;
        // completionHandler is used without a null check, so it must be non-null.
        completionHandler.sendMessage(msg);
    }

    @Override
    public Map<String, Object> getRequestParameters() {
        return new HashMap<String, Object>() {{
            put("parmsUpdateDuty", json);
        }};
    }
}
