/*
 * Registers a patrol incident through TelMePatrolRegisterIncident from a description, a schedule
 * id, a type, an employee, and the names of the modifying user and the signed-in user. The result
 * is then posted to the completion handler. Despite its name, getJsonString on this response
 * yields an Incident_Detail object. That object, not a string, becomes obj of a what 0 message.
 */
package com.alrolin.peoplehours.telme.http.v2.requests.implementations;

import android.os.Handler;
import android.os.Message;

import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.PatrolIncidentResponse;
import com.alrolin.peoplehours.telme.incident.Incident_Detail;

import java.util.HashMap;
import java.util.Map;

public class PatrolIncidentRequest extends SoapRequest<PatrolIncidentResponse> {
	private static final String ENDPOINT = "TelMePatrolRegisterIncident";
	private final String lcomp, lIncidentDescription, lScheduleId, lModifiedBy, lUserName;
	private final int lTypeId, lEmployeeId;
	private final Handler handler;

	public PatrolIncidentRequest(String lcomp, String lIncidentDescription, String lScheduleId, String lModifiedBy, int lTypeId, int lEmployeeId, String lUserName, Handler completionHandler) {
		super(PatrolIncidentResponse.class, completionHandler, ENDPOINT);
		this.lcomp = lcomp;
		this.lIncidentDescription = lIncidentDescription;
		this.lScheduleId = lScheduleId;
		this.lModifiedBy = lModifiedBy;
		this.lTypeId = lTypeId;
		this.lEmployeeId = lEmployeeId;
		this.lUserName = lUserName;
		this.handler = completionHandler;
	}
	
	@Override
	public void onRequestComplete(PatrolIncidentResponse response) {
		Incident_Detail responseJsonString = response.getJsonString();
		
		Message msg = Message.obtain(handler, 0, responseJsonString);
		handler.sendMessage(msg);
	}
	
	@Override
	public Map<String, Object> getRequestParameters() {
		return new HashMap<String, Object>() {{
			put("lcomp", lcomp);
			put("lIncidentDescription", lIncidentDescription);
			put("lScheduleId", lScheduleId);
			put("lModifiedBy", lModifiedBy);
			// The type id goes out under TypeId, without the l prefix that the other keys share.
			// Both ints are boxed to Integer in the map.
			put("TypeId", lTypeId);
			put("lEmployeeId", lEmployeeId);
			put("lUserName", lUserName);
		}};
	}

}
