/*
 * Reads location details from TelMeLocationDetailsRead with a caller-built JSON string and
 * forwards the response's JSON string to the handler as obj with what 0.
 */
package com.alrolin.peoplehours.telme.http.v2.requests.implementations;

import android.os.Handler;
import android.os.Message;

import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.GetLocationDataResponse;

import java.util.HashMap;
import java.util.Map;

public class GetLocationDataRequest extends SoapRequest<GetLocationDataResponse> {
    private static final String ENDPOINT = "TelMeLocationDetailsRead";

    private final String json;
    private final Handler handler;

    public GetLocationDataRequest(String json, Handler handler) {
        super(GetLocationDataResponse.class, handler, ENDPOINT);
        this.json = json;
        this.handler = handler;
    }

    /**
     * method is executed when request is completed and successful
     *
     * @param response
     */
    @Override
    public void onRequestComplete(GetLocationDataResponse response) {
        // No parsing or state update happens here; the handler receives the text as the response
        // returns it.
        String strResult = response.getJsonString();
        Message msg = Message.obtain(handler, 0, strResult);
        handler.sendMessage(msg);
    }


    @Override
    public Map<String, Object> getRequestParameters() {
        return new HashMap<String, Object>() {{
            // The single parameter json carries the query, whose content and format are set
            // entirely by the caller.
            put("json", json);
        }};
    }

}
