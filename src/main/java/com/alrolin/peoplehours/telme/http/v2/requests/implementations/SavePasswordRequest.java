/*
 * Saves a password for a user by sending company, user name, PIN, password, employee id and user
 * id to the "TelMeSavePassword" endpoint. The constructor stores all values and keeps the handler.
 * getRequestParameters maps them to "l"-prefixed argument names. onRequestComplete posts the
 * response's result to the handler as message what 3.
 */
package com.alrolin.peoplehours.telme.http.v2.requests.implementations;

import android.os.Handler;
import android.os.Message;

import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.SavePasswordResponse;

import java.util.HashMap;
import java.util.Map;

public class SavePasswordRequest extends SoapRequest<SavePasswordResponse> {
    private final String companyId;
    private final String user;
    /**
     * pin, employeeId and userId are ints and become boxed Integers in the parameter map.
     */
    private final int pin;
    private final String password;
    private final int employeeId;
    private final int userId;
    private final Handler handler;

    public SavePasswordRequest(final String companyId, final String user, final int pin, final String password, final int employeeId, final int userId, final Handler handler) {
        // The endpoint name is passed as a literal here rather than through a constant.
        super(SavePasswordResponse.class, handler, "TelMeSavePassword");
        this.companyId = companyId;
        this.user = user;
        this.pin = pin;
        this.password = password;
        this.employeeId = employeeId;
        this.userId = userId;
        this.handler = handler;
    }

    /**
     * If the request was successful, send the result to the input handler.
     * @param response The response returned from the server
     */
    @Override
    public void onRequestComplete(final SavePasswordResponse response) {
        // Uses what 3 rather than 0, so a handler shared with other requests can tell this result
        // apart by the what code.
        final Message message = Message.obtain(handler, 3, response.getResult());
        handler.sendMessage(message);
    }

    /**
     * @return sets the arguments for the SOAP request.
     */
    @Override
    public Map<String, Object> getRequestParameters() {
        // Every key carries an "l" prefix, for example password becomes "lpwd" and employeeId
        // becomes "lemployeeId".
        return new HashMap<String, Object>() {{
            put("lcomp", companyId);
            put("luser", user);
            put("lpin", pin);
            put("lpwd", password);
            put("lemployeeId", employeeId);
            put("luserId", userId);
        }};
    }
}
