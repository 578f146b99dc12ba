/*
 * Reads the equipment list for one employee of a company from TelMeEquipmentList. It hands the
 * response's JSON string, unparsed, to the caller's handler as the message obj with what 0.
 */
package com.alrolin.peoplehours.telme.http.v2.requests.implementations;

import android.os.Handler;
import android.os.Message;

import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.EquipmentInfoResponse;

import java.util.HashMap;
import java.util.Map;

public class EquipmentInfoRequest extends SoapRequest<EquipmentInfoResponse> {
    private static final String ENDPOINT = "TelMeEquipmentList";

    private final String company;
    private final int employeeId;
    private final Handler handler;

    public EquipmentInfoRequest(String company, int employeeId, Handler handler) {
        super(EquipmentInfoResponse.class, handler, ENDPOINT);
        this.company = company;
        this.employeeId = employeeId;
        this.handler = handler;
    }

    /**
     * method is executed when request is completed and successful
     *
     * @param response
     */
    @Override
    public void onRequestComplete(EquipmentInfoResponse response) {
        // Parsing is left to the handler; this class only relays the text.
        String strResult = response.getJsonString();
        Message msg = Message.obtain(handler, 0, strResult);
        handler.sendMessage(msg);
    }

    @Override
    public Map<String, Object> getRequestParameters() {
        return new HashMap<String, Object>() {{
            // lcomp carries the company and lEmployeeId the employee, matching the operation's
            // parameter names.
            put("lcomp", company);
            put("lEmployeeId", employeeId);
        }};
    }
}
