package com.alrolin.peoplehours.telme.http.v2.requests.implementations;

import android.os.Handler;
import android.os.Message;

import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.UniformInfoResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Fetches uniform data for one employee from TelMeUniformGet and passes the JSON string to the
 * handler.
 */
public class UniformInfoRequest extends SoapRequest<UniformInfoResponse> {
    private final static String ENDPOINT = "TelMeUniformGet";
    private final String company;
    private final int     employeeId;
    private final Handler  handler;

    public UniformInfoRequest(final String company, final int employeeId, final Handler handler) {
        super(UniformInfoResponse.class, handler, ENDPOINT);
        this.company = company;
        this.employeeId = employeeId;
        this.handler = handler;
    }

    /**
     * If the response was successful, pass the JSON data received from the server to the input handler.
     * @param response The response returned from the server
     */
    @Override
    public void onRequestComplete(final UniformInfoResponse response) {
        final String jsonString = response.getJsonString();
        // The handler receives what 0 with the raw JSON string as obj and parses it itself.
        final Message message = Message.obtain(handler, 0, jsonString);
        handler.sendMessage(message);
    }

    /**
     * @return sets the arguments for the SOAP request.
     */
    @Override
    public Map<String, Object> getRequestParameters() {
        return new HashMap<String, Object>() {{
            put("lcomp", company);
            // The key is "lEmployeeId" with a capital E, unlike the "l_id" used by the schedule
            // requests. It must match the server's name.
            put("lEmployeeId", employeeId);
        }};
    }
}
