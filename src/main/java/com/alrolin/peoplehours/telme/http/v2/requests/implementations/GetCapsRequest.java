/*
 * Calls TelMeGetCaps for one company and employee and relays the response's JSON string to the
 * handler with what 0; no state outside the message is touched.
 */
package com.alrolin.peoplehours.telme.http.v2.requests.implementations;

import android.os.Handler;
import android.os.Message;

import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.GetCapsResponse;

import java.util.HashMap;
import java.util.Map;

public class GetCapsRequest extends SoapRequest<GetCapsResponse> {
    private static final String ENDPOINT = "TelMeGetCaps";

    private final String company;
    private final int employeeId;
    private final Handler handler;

    public GetCapsRequest(String company, int employeeId, Handler handler) {
        super(GetCapsResponse.class, handler, ENDPOINT);
        this.company = company;
        this.employeeId = employeeId;
        this.handler = handler;
    }

    /**
     * method is executed when request is completed and successful
     *
     * @param response
     */
    @Override
    public void onRequestComplete(GetCapsResponse response) {
        String strResult = response.getJsonString();
        // Message.obtain with a handler sets the message's target, and sendMessage queues it on
        // that handler's looper, so the text is consumed on the handler's thread.
        Message msg = Message.obtain(handler, 0, strResult);
        handler.sendMessage(msg);
    }


    @Override
    public Map<String, Object> getRequestParameters() {
        return new HashMap<String, Object>() {{
            put("lcomp", company);
            // The employee id goes out under the key l_id.
            put("l_id", employeeId);
        }};
    }
}
