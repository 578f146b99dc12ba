/*
 * Logs in through "TelMeLogon" with a company, user, PIN and optional password, then reports the
 * outcome through the inherited srHandler with a result code. The second constructor also wraps an
 * extra Handler in HandlerCount for the base request.
 */
package com.alrolin.peoplehours.telme.http.v2.requests.implementations.login;

import android.os.Handler;
import android.os.Message;

import com.alrolin.peoplehours.telme.http.v2.requests.HandlerCount;
import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.LoginResponse;

import java.util.HashMap;
import java.util.Map;

public class LoginRequest extends SoapRequest<LoginResponse> {

    private static final String ENDPOINT = "TelMeLogon";

    private final String company;

    private final String user;

    private final String pin;

    private final String password;

    /**
     * Neither constructor keeps loginHandler in this class; replies are sent through the inherited
     * srHandler.
     */
    public LoginRequest(final String company, final String user, final String pin, final String password,
                        Handler loginHandler) {
        super(LoginResponse.class, loginHandler, ENDPOINT);
        this.company = company;
        this.user = user;
        this.pin = pin;
        this.password = password;

    }

    /**
     * Differs from the first constructor only in passing new HandlerCount(handlerCounter) to
     * super.
     */
    public LoginRequest(final String company, final String user, final String pin, final String password,
                        Handler loginHandler, Handler handlerCounter) {
        super(LoginResponse.class, loginHandler, new HandlerCount(handlerCounter), ENDPOINT);
        this.company = company;
        this.user = user;
        this.pin = pin;
        this.password = password;

    }

    @Override
    public void onRequestComplete(LoginResponse loginResponse) {
        // The company is set on any non-null response before it is dispatched.
        if(loginResponse !=null)
        loginResponse.setCompany(this.company);
        // Codes are 1 for success with a password, 2 for success without one, and 0 for a null or
        // failed response. For example, a null password with an accepted login gives what 2.
        if (loginResponse != null && !loginResponse.isFailedLogin()) {
            srHandler.sendMessage(Message.obtain(srHandler, password != null ? 1 : 2, loginResponse));
        } else {
            srHandler.sendMessage(Message.obtain(srHandler, 0, loginResponse));
        }
    }

    @Override
    public Map<String, Object> getRequestParameters() {
        return new HashMap<String, Object>(){{
            put("lcomp", company);
            put("luser", user);
            put("lpin", pin);
            // lpwd is left out entirely when password is null, so the map then holds only three
            // entries.
            if (password != null) {
                put("lpwd", password);
            }
        }};
    }
}
