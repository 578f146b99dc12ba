/*
 * Fetches additional information for one employee of a company from the TelMeAdditionalInfo
 * service and hands the raw reply text back to the caller's Handler. getRequestParameters supplies
 * the call's inputs, and onRequestComplete receives the typed response and forwards it.
 */
package com.alrolin.peoplehours.telme.http.v2.requests.implementations;

import android.os.Handler;
import android.os.Message;

import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.AdditionalInfoResponse;

import java.util.HashMap;
import java.util.Map;

public class AdditionalInfoRequest extends SoapRequest<AdditionalInfoResponse> {

    private static final String ENDPOINT = "TelMeAdditionalInfo";

    private final String  lcomp;
    private final int     lEmployeeId;

    private final Handler handler;

    public AdditionalInfoRequest(String lcomp, int lEmployeeId, Handler handler) {
        super(AdditionalInfoResponse.class, handler, ENDPOINT);
        this.lcomp = lcomp;
        this.lEmployeeId = lEmployeeId;
        this.handler = handler;
    }

    @Override
    public void onRequestComplete(AdditionalInfoResponse response) {
        // The JSON is passed on unparsed, so the receiver decodes it; it arrives as msg.obj with
        // what 0.
        String jSonstring = response.getJsonString();
        Message msg = Message.obtain(handler, 0, jSonstring);
        handler.sendMessage(msg);
    }

    @Override
    public Map<String, Object> getRequestParameters() {
        // lEmployeeId is autoboxed to an Integer, so it goes out as a number, not as text.
        return new HashMap<String, Object>() {{
            put("lcomp", lcomp);
            put("lEmployeeId", lEmployeeId);
        }};
    }
}
