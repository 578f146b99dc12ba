/*
 * Sends a new password, a numeric user-name id and a reset code to the "TelMeResetPassword"
 * endpoint. When the call completes, it hands the whole response object to the caller's handler.
 * The constructor stores the values and keeps the handler for onRequestComplete.
 * getRequestParameters maps them to the wire argument names.
 */
package com.alrolin.peoplehours.telme.http.v2.requests.implementations;

import android.os.Handler;
import android.os.Message;

import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.ResetPasswordResponse;

import java.util.HashMap;
import java.util.Map;

public class ResetPasswordRequest extends SoapRequest<ResetPasswordResponse> {
    private final static String ENDPOINT = "TelMeResetPassword";
    private final String password;
    /**
     * An int, so it goes into the Object-valued parameter map as a boxed Integer.
     */
    private final int    epUsernameId;
    private final String passwordResetCode;
    private final Handler  handler;

    public ResetPasswordRequest(final String password, final int epUsernameId, final String passwordResetCode, final Handler handler) {
        super(ResetPasswordResponse.class, handler, ENDPOINT);
        this.password = password;
        this.epUsernameId = epUsernameId;
        this.passwordResetCode = passwordResetCode;
        this.handler = handler;
    }

    /**
     * If the response was successful, pass the response wrapper to the input handler.
     * @param response The response returned from the server
     */
    @Override
    public void onRequestComplete(final ResetPasswordResponse response) {
        // Unlike the string-forwarding requests, obj here is the ResetPasswordResponse object
        // itself. Receivers of what 0 must cast to that type.
        final Message message = Message.obtain(handler, 0, response);
        handler.sendMessage(message);
    }

    /**
     * @return sets the arguments for the SOAP request.
     */
    @Override
    public Map<String, Object> getRequestParameters() {
        // The keys differ from the field names ("pwd", "EPUserNameId", "PasswordResetCodeId").
        // Keep them as written when renaming fields.
        return new HashMap<String, Object>() {{
            put("pwd", password);
            put("EPUserNameId", epUsernameId);
            put("PasswordResetCodeId", passwordResetCode);
        }};
    }
}
