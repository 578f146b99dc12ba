/*
 * Runs the same login flow against "TelMeLogonWithPassword", but sends the reply to a Handler kept
 * in this class rather than an inherited one. The response gets the company set and is then sent
 * with code 1, 2 or 0.
 */
package com.alrolin.peoplehours.telme.http.v2.requests.implementations.login;

import android.os.Handler;
import android.os.Message;

import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.LoginWithPasswordResponse;

import java.util.HashMap;
import java.util.Map;

public class LoginWithPasswordRequest extends SoapRequest<LoginWithPasswordResponse> {

    private static final String ENDPOINT = "TelMeLogonWithPassword";

    private final String company;

    private final String user;

    private final String pin;

    private final String password;

    /**
     * Stored so onRequestComplete can send to it directly; the same Handler is also passed to
     * super.
     */
    private final Handler loginHandler;

    public LoginWithPasswordRequest(String company, String user, String pin, String password, Handler loginHandler) {
        super(LoginWithPasswordResponse.class, loginHandler, ENDPOINT);
        this.company = company;
        this.user = user;
        this.pin = pin;
        this.password = password;
        this.loginHandler = loginHandler;
    }


    @Override
    public void onRequestComplete(LoginWithPasswordResponse loginWithPasswordResponse) {
        if(loginWithPasswordResponse !=null)
        loginWithPasswordResponse.setCompany(this.company);
        // A null or failed-login response goes out as what 0, with obj possibly null. Success
        // gives 1 when a password was supplied and 2 when the password is null.
        if (loginWithPasswordResponse != null && !loginWithPasswordResponse.isFailedLogin()) {
            loginHandler.sendMessage(Message.obtain(loginHandler, password != null ? 1 : 2, loginWithPasswordResponse));
        } else {
            loginHandler.sendMessage(Message.obtain(loginHandler, 0, loginWithPasswordResponse));
        }
    }

    @Override
    public Map<String, Object> getRequestParameters() {
        return new HashMap<String, Object>(){{
            put("lcomp", company);
            put("luser", user);
            put("lpin", pin);
            // With a null password the map carries only lcomp, luser and lpin.
            if (password != null) {
                put("lpwd", password);
            }
        }};
    }

}
