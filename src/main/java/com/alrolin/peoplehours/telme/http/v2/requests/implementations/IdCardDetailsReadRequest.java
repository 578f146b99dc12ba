/*
 * Sends a JSON request to TelMeIdCardDetailsRead and delivers two results from the response to one
 * handler as two separate messages. The first carries an IdCard and the second a DecodedData.
 */
package com.alrolin.peoplehours.telme.http.v2.requests.implementations;

import android.os.Handler;
import android.os.Message;

import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.IdCardDetailsReadResponse;
import com.alrolin.peoplehours.telme.idcard.DecodedData;
import com.alrolin.peoplehours.telme.idcard.IdCard;

import java.util.HashMap;
import java.util.Map;

public class IdCardDetailsReadRequest extends SoapRequest<IdCardDetailsReadResponse> {
    private static final String ENDPOINT = "TelMeIdCardDetailsRead";

    private final String json;
    private final Handler handler;

    public IdCardDetailsReadRequest(String json, Handler handler) {
        super(IdCardDetailsReadResponse.class, handler, ENDPOINT);
        this.json = json;
        this.handler = handler;
    }

    /**
     * method is executed when request is completed and successful
     *
     * @param response
     */
    @Override
    public void onRequestComplete(IdCardDetailsReadResponse response) {
        IdCard id = response.getIdCard();
        DecodedData dd = response.getDecodedData();
        // Both messages use what 0, so the handler must tell them apart by the type of obj.
        Message msg = Message.obtain(handler, 0, id);
        Message msg2 = Message.obtain(handler, 0, dd);
        // Queued in this order on the same handler, so the IdCard message is handled before the
        // DecodedData one.
        handler.sendMessage(msg);
        handler.sendMessage(msg2);
    }

    @Override
    public Map<String, Object> getRequestParameters() {
        return new HashMap<String, Object>() {{
            put("json", json);
        }};
    }
}
