/*
 * Sends a company, employee id and search fragment to "TelMeLocationSearch", and posts the raw
 * JSON reply string as message 0 to the handler given at construction.
 */
package com.alrolin.peoplehours.telme.http.v2.requests.implementations;

import android.os.Handler;
import android.os.Message;

import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.PatrolLocationSearchResponse;

import java.util.HashMap;
import java.util.Map;

public class PatrolLocationSearchRequest extends SoapRequest<PatrolLocationSearchResponse> {

    private final String lcomp;
    private final String employeeId;
    private final String searchPart;
    /**
     * The same handler is also passed to the superclass; this copy is the one onRequestComplete
     * posts to.
     */
    private final Handler handler;

    private static final String ENDPOINT = "TelMeLocationSearch";

    public PatrolLocationSearchRequest(String lcomp, String employeeId, String searchPart, Handler handler) {
        super(PatrolLocationSearchResponse.class, handler, ENDPOINT);
        this.lcomp = lcomp;
        this.employeeId = employeeId;
        this.searchPart = searchPart;
        this.handler = handler;
    }

    @Override
    public void onRequestComplete(PatrolLocationSearchResponse response) {
        // The reply is passed on undecoded, so the receiver must cast obj to String and parse it.
        String jsonString = response.getJsonString();
        Message msg = Message.obtain(handler, 0, jsonString);
        handler.sendMessage(msg);
    }

    @Override
    public Map<String, Object> getRequestParameters() {
        return new HashMap<String, Object>() {
            {
                put("lcomp", lcomp);
                // The employee id and search text go out under "lEmployeeId" and "lSearchPart",
                // not under the field names.
                put("lEmployeeId", employeeId);
                put("lSearchPart", searchPart);
            }
        };
    }
}
