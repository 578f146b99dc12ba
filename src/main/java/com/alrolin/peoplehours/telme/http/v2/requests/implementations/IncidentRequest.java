/*
 * Registers a new incident through TelMeRegisterIncident. The constructor captures ten values
 * describing the incident, who modified it, the employee, the duty and the duty call.
 * getRequestParameters maps them to the operation's parameter names. onRequestComplete passes the
 * Incident_Detail object from the response to the handler with what 0.
 */
package com.alrolin.peoplehours.telme.http.v2.requests.implementations;

import android.os.Handler;
import android.os.Message;

import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.IncidentResponse;
import com.alrolin.peoplehours.telme.incident.Incident_Detail;

import java.util.HashMap;
import java.util.Map;

public class IncidentRequest extends SoapRequest<IncidentResponse> {
    private static final String ENDPOINT = "TelMeRegisterIncident";

    private final String lcomp;

    private final String lIncidentDescription;

    private final String lModifiedBy;

    /**
     * Sent under the key TypeId, without the l prefix.
     */
    private final int lTypeId;

    /**
     * Sent under the key Association, without the l prefix.
     */
    private final String lAssociation;

    private final String lSourceId;

    private final int lEmployeeId;

    private final String lUserName;

    private final int lDutyId;

    private final int lDutyCallId;

    private final Handler handler;

    public IncidentRequest(String lcomp, String lIncidentDescription, String lModifiedBy, int lTypeId, String lAssociation, String lSourceId, int lEmployeeId, String lUserName, int lDutyId, int lDutyCallId, Handler handler) {
        super(IncidentResponse.class, handler, ENDPOINT);
        this.lcomp = lcomp;
        this.lIncidentDescription = lIncidentDescription;
        this.lModifiedBy = lModifiedBy;
        this.lTypeId = lTypeId;
        this.lAssociation = lAssociation;
        this.lSourceId = lSourceId;
        this.lEmployeeId = lEmployeeId;
        this.lUserName = lUserName;
        this.lDutyId = lDutyId;
        this.lDutyCallId = lDutyCallId;
        this.handler = handler;
    }


    /**
     * method is executed when request is completed and successful
     *
     * @param response
     */
    @Override
    public void onRequestComplete(IncidentResponse response) {
        // getJsonString returns an Incident_Detail here, and that object, not text, becomes the
        // message obj.
        Incident_Detail strResult = response.getJsonString();
        Message msg = Message.obtain(handler, 0, strResult);
        handler.sendMessage(msg);
    }

    @Override
    public Map<String, Object> getRequestParameters() {
        // Keys must match the server's names exactly; TypeId and Association lack the l prefix the
        // other keys use, and the HashMap does not keep insertion order.
        return new HashMap<String, Object>() {{
            put("lcomp", lcomp);
            put("lIncidentDescription", lIncidentDescription);
            put("lEmployeeId", lEmployeeId);
            put("lModifiedBy", lModifiedBy);
            put("TypeId", lTypeId);
            put("Association", lAssociation);
            put("lSourceId", lSourceId);
            put("lUserName", lUserName);
            put("lDutyId", lDutyId);
            put("lDutyCallId", lDutyCallId);
        }};
    }

}
