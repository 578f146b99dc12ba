/*
 * Submits a JSONObject to "TelMeTakeMessageJson" as its only parameter. On completion, it reports
 * to the handler what 1 for success, or what 0 with the server's exception text.
 */
package com.alrolin.peoplehours.telme.http.v2.requests.implementations;

import android.os.Handler;
import android.os.Message;

import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.TakeMessageResponse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TakeMessageRequest extends SoapRequest<TakeMessageResponse> {

    JSONObject json;
    Handler handler;

    public TakeMessageRequest(JSONObject json, Handler handler) {
        super(TakeMessageResponse.class, handler, "TelMeTakeMessageJson");
        this.json = json;
        this.handler = handler;
    }

    @Override
    public void onRequestComplete(TakeMessageResponse response) {
        // The comparison ignores case, so "TRUE" also counts as success. Any other text, such as
        // "false", takes the error branch.
        if(response.getSuccess().equalsIgnoreCase("true")){
            Message message = Message.obtain(handler, 1);
            handler.sendMessage(message);
        }
        else {
            String err = response.getException();
            Message message = Message.obtain(handler, 0, err);
            handler.sendMessage(message);
        }
    }

    @Override
    public Map<String, Object> getRequestParameters() {
        return new HashMap<String, Object>() {{
            // The JSONObject itself is stored as the value, not its string form.
            put("json", json);
        }};
    }
}
