/*
 * Sends a JSON string to "TelMeEmployeeCreate" and reports the result to the handler. Success
 * gives what 1 with the response data. Failure gives what 0 with a message text taken from nested
 * response fields.
 */
package com.alrolin.peoplehours.telme.http.v2.requests.implementations;

import android.os.Handler;
import android.os.Message;

import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.TelMeEmployeeCreateResponse;

import java.util.HashMap;
import java.util.Map;

public class TelMeEmployeeCreateRequest extends SoapRequest<TelMeEmployeeCreateResponse> {

    String json;
    Handler handler;

    public TelMeEmployeeCreateRequest(String json, Handler handler) {
        super(TelMeEmployeeCreateResponse.class,  handler,  "TelMeEmployeeCreate");
        this.json = json;
        this.handler = handler;
    }

    @Override
    public void onRequestComplete(TelMeEmployeeCreateResponse response) {
        // Message.obtain(handler) only sets the target; what and obj are filled in by whichever
        // branch runs.
        Message message = Message.obtain(handler);
        if(response.getSuccess()){
            message.what = 1;
            message.obj = response.getResponseData();
            handler.sendMessage(message);
        } else {
            message.what = 0;
            // Any exception while walking the nested field chain, such as a null link, is caught.
            // It is replaced by "", so the handler always receives a String on failure.
            try {
                message.obj = response.getResponseData().TCDutyCreateResponse.DutyMessage.sMessage;
            } catch (Exception e) {
                e.printStackTrace();
                message.obj = "";
            }
            handler.sendMessage(message);
        }
    }

    @Override
    public Map<String, Object> getRequestParameters() {
        return new HashMap<String, Object>() {{
            put("json", json);
        }};
    }
}
