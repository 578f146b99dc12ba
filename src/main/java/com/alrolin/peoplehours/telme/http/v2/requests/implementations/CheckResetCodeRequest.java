/*
 * Checks a password reset code with the TelMeCheckResetCode service and posts the result to the
 * caller's Handler.
 */
package com.alrolin.peoplehours.telme.http.v2.requests.implementations;

import android.os.Handler;
import android.os.Message;

import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.CheckResetCodeResponse;

import java.util.HashMap;
import java.util.Map;

public class CheckResetCodeRequest extends SoapRequest<CheckResetCodeResponse> {
    private final String resetCode;
    private final Handler handler;

    public CheckResetCodeRequest(String resetCode, Handler handler) {
        super(CheckResetCodeResponse.class, handler, "TelMeCheckResetCode");
        this.resetCode = resetCode;
        this.handler = handler;
    }

    @Override
    public void onRequestComplete(CheckResetCodeResponse response) {
        // The result travels as a Boolean in msg.obj under code 3, so the receiver checks for what
        // 3 and casts obj to Boolean.
        Message msg = Message.obtain(handler, 3, Boolean.valueOf(response.getResult()));
        handler.sendMessage(msg);
    }

    @Override
    public Map<String, Object> getRequestParameters() {
        return new HashMap<String, Object>() {{
            put("ResetCode", resetCode);
        }};
    }
}
