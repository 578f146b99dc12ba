/*
 * Reads employee details from TelMeEmployeeDetailsRead using a caller-built JSON query and
 * delivers one string to the handler with what 0. The newWay flag chosen at construction decides
 * which response accessor supplies that string. Callers on either path share one endpoint and one
 * message shape.
 */
package com.alrolin.peoplehours.telme.http.v2.requests.implementations;

import android.os.Handler;
import android.os.Message;

import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.GetEmployeeDataResponse;

import java.util.HashMap;
import java.util.Map;

public class GetEmployeeDataRequest extends SoapRequest<GetEmployeeDataResponse> {
    private static final String ENDPOINT = "TelMeEmployeeDetailsRead";

    private final String json;
    private final Handler handler;
    /**
     * false selects getJsonString and true selects getJson in onRequestComplete; the flag is never
     * sent to the server.
     */
    private final boolean newway;

    public GetEmployeeDataRequest(String jsonString, Handler handler, boolean newWay) {
        super(GetEmployeeDataResponse.class, handler, ENDPOINT);
        this.json = jsonString;
        this.handler = handler;
        this.newway = newWay;
    }

    /**
     * method is executed when request is completed and successful
     *
     * @param response
     */
    @Override
    public void onRequestComplete(GetEmployeeDataResponse response) {
        // Both branches send what 0 to the same handler; only the source of the text differs.
        if (!newway) {
            String strResult = response.getJsonString();
            Message msg = Message.obtain(handler, 0, strResult);
            handler.sendMessage(msg);
        } else {
            String strResult = response.getJson();
            Message msg = Message.obtain(handler, 0, strResult);
            handler.sendMessage(msg);
        }

    }


    @Override
    public Map<String, Object> getRequestParameters() {
        return new HashMap<String, Object>() {{
            // The flag does not change the request; only the json string is sent.
            put("json", json);
        }};
    }
}
