package com.alrolin.peoplehours.telme.http.v2.requests.implementations;

import android.os.Handler;
import android.os.Message;

import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.RecoverPasswordResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Calls TelMeRecoverPassword with company, user and pin, and passes the result on to the handler.
 */
public class RecoverPasswordRequest extends SoapRequest<RecoverPasswordResponse> {
    private final String companyId;
    private final String user;
    private final int pin;
    private final Handler handler;

    public RecoverPasswordRequest(final String companyId, final String user, final int pin, final Handler handler) {
        super(RecoverPasswordResponse.class, handler, "TelMeRecoverPassword");
        this.companyId = companyId;
        this.user = user;
        this.pin = pin;
        this.handler = handler;
    }

    /**
     * If the request was successful, send the resulting string to the input handler.
     * @param response The response returned from the server
     */
    @Override
    public void onRequestComplete(final RecoverPasswordResponse response) {
        // This uses what 3, not the 0 used by most other requests here, so the receiving handler
        // must check for 3.
        final Message message = Message.obtain(handler, 3, response.getResult());
        handler.sendMessage(message);
    }

    /**
     * @return sets the arguments for the SOAP request.
     */
    @Override
    public Map<String, Object> getRequestParameters() {
        return new HashMap<String, Object>() {{
            put("lcomp", companyId);
            put("luser", user);
            // pin is stored as a boxed Integer, not a String.
            put("lpin", pin);
        }};
    }
}
