/*
 * Sends a company, tag type and tag name to "TelMeGetTagNameList". It posts the raw JSON reply
 * string as message 0 to the handler given at construction.
 */
package com.alrolin.peoplehours.telme.http.v2.requests.implementations;

import android.os.Handler;
import android.os.Message;

import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.PatrolTagNameSearchResponse;

import java.util.HashMap;
import java.util.Map;

public class PatrolTagNameSearchRequest extends SoapRequest<PatrolTagNameSearchResponse> {

    private final String lcomp;
    private final String tagType;
    private final String tagName;
    /**
     * Also passed to the superclass; this copy is what onRequestComplete posts to.
     */
    private final Handler handler;

    private static final String ENDPOINT = "TelMeGetTagNameList";

    public PatrolTagNameSearchRequest(String lcomp, String tagType, String tagName, Handler handler) {
        super(PatrolTagNameSearchResponse.class, handler, ENDPOINT);
        this.lcomp = lcomp;
        this.tagType = tagType;
        this.tagName = tagName;
        this.handler = handler;
    }

    @Override
    public void onRequestComplete(PatrolTagNameSearchResponse response) {
        // The reply is handed on as a string; the receiver casts obj and parses it.
        String data = response.getJsonString();
        Message msg = Message.obtain(handler, 0, data);
        handler.sendMessage(msg);
    }

    @Override
    public Map<String, Object> getRequestParameters() {
        return new HashMap<String, Object>() {
            {
                put("lcomp", lcomp);
                // Keys match the field names, and a HashMap keeps no insertion order, so the order
                // of these puts does not carry into iteration.
                put("tagType", tagType);
                put("tagName", tagName);
            }
        };
    }
}
