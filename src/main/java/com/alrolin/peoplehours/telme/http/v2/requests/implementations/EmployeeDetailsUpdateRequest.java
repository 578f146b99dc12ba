/*
 * Sends caller-built JSON to TelMeEmployeeDetailsUpdate and reports one text result to the
 * handler. That text is the exception when the response status is Fail, and the response's JSON
 * string otherwise.
 */
package com.alrolin.peoplehours.telme.http.v2.requests.implementations;

import android.os.Handler;
import android.os.Message;

import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.EmployeeDetailsUpdateResponse;

import java.util.HashMap;
import java.util.Map;

public class EmployeeDetailsUpdateRequest extends SoapRequest<EmployeeDetailsUpdateResponse> {
    private static final String ENDPOINT = "TelMeEmployeeDetailsUpdate";

    private final String json;
    private final Handler handler;

    public EmployeeDetailsUpdateRequest(String json, Handler handler) {
        super(EmployeeDetailsUpdateResponse.class, handler, ENDPOINT);
        this.json = json;
        this.handler = handler;
    }

    /**
     * method is executed when request is completed and successful
     *
     * @param response
     */
    @Override
    public void onRequestComplete(EmployeeDetailsUpdateResponse response) {
        String result = "";
        // An exact, case-sensitive match on "Fail"; any other status, such as "fail" or "Success",
        // takes the JSON branch.
        if (response.getStatus().equals("Fail")) {
            result = response.getException();
        } else {
            result = response.getJsonString();
        }
        // Both outcomes use what 0, so the receiver can tell failure from success only by the
        // text, not by what.
        Message msg = Message.obtain(handler, 0, result);
        handler.sendMessage(msg);
    }

    @Override
    public Map<String, Object> getRequestParameters() {
        return new HashMap<String, Object>() {{
            // The whole payload travels as one string parameter named json.
            put("json", json);
        }};
    }
}
