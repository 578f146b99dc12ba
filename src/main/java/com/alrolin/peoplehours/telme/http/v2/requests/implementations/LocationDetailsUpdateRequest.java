/*
 * Sends caller-built JSON to TelMeLocationDetailsUpdate and forwards the response's JSON string to
 * the handler with what 0; unlike the employee update, it checks no status field.
 */
package com.alrolin.peoplehours.telme.http.v2.requests.implementations;

import android.os.Handler;
import android.os.Message;

import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.LocationDetailsUpdateResponse;

import java.util.HashMap;
import java.util.Map;

public class LocationDetailsUpdateRequest extends SoapRequest<LocationDetailsUpdateResponse> {
    private static final String ENDPOINT = "TelMeLocationDetailsUpdate";

    private final String json;
    private final Handler handler;

    public LocationDetailsUpdateRequest(String json, Handler handler) {
        super(LocationDetailsUpdateResponse.class, handler, ENDPOINT);
        this.json = json;
        this.handler = handler;
    }


    /**
     * method is executed when request is completed and successful
     *
     * @param response
     */
    @Override
    public void onRequestComplete(LocationDetailsUpdateResponse response) {
        // The reply is relayed whatever its content; deciding between success and failure is left
        // to the handler.
        String result = response.getJsonString();
        Message msg = Message.obtain(handler, 0, result);
        handler.sendMessage(msg);
    }

    @Override
    public Map<String, Object> getRequestParameters() {
        return new HashMap<String, Object>() {{
            // The whole update travels in the single json parameter.
            put("json", json);
        }};
    }
}
