/*
 * Retrieves the duty calls for one duty from TelMeDutyCallListForDuty and parses them. It then
 * delivers them to the inherited srHandler, or to the shared tmdata state when no handler is set.
 */
package com.alrolin.peoplehours.telme.http.v2.requests.implementations;

import android.os.Handler;
import android.os.Message;

import com.alrolin.peoplehours.telme.XmlParser;
import com.alrolin.peoplehours.telme.duties.calls.DutyCall;
import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.DutiesResponse;
import com.alrolin.peoplehours.telme.tmdata;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DutiesRequest extends SoapRequest<DutiesResponse> {

    private final String company;
    private final int dutyId;

    public DutiesRequest(String company, int dutyId, Handler handler) {
        super(DutiesResponse.class, handler, "TelMeDutyCallListForDuty");
        this.company = company;
        this.dutyId = dutyId;
    }

    @Override
    public void onRequestComplete(DutiesResponse response) {
        // The response's getJsonString text is handed to XmlParser.GetDutyCalls, which turns it
        // into DutyCall objects.
        List<DutyCall> dutyCalls = XmlParser.GetDutyCalls(response.getJsonString());
        if (srHandler != null) {
            // With a handler present, the list travels in the message as code 1 and tmdata is left
            // as it was.
            Message msg = Message.obtain(srHandler, 1, dutyCalls);
            srHandler.sendMessage(msg);
        } else {
            // The list is stored before the signal so the tmdata.handlerDuties receiver reads the
            // new list; tmdata.handlerDuties must be set on this path.
            tmdata.dutyCallList = dutyCalls;
            tmdata.handlerDuties.sendEmptyMessage(0);
        }
    }

    @Override
    public Map<String, Object> getRequestParameters() {
        return new HashMap<String, Object>() {{
            put("lcomp", company);
            put("dutyID", dutyId);
        }};
    }
}
