/*
 * Uploads one photo for an incident detail through TelMePatrolRegisterIncidentDocumentAsString.
 * The caller must already have Base64-encoded the image into a string. The company, incident
 * detail id, document name and encoded body become the four parameters. The JSON reply string
 * comes back to the stored handler with what 0.
 */
package com.alrolin.peoplehours.telme.http.v2.requests.implementations;

import android.os.Handler;
import android.os.Message;

import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.PatrolIncidentPhotoResponse;

import java.util.HashMap;
import java.util.Map;

public class PatrolIncidentPhotoRequest extends SoapRequest<PatrolIncidentPhotoResponse> {
	private static final String ENDPOINT = "TelMePatrolRegisterIncidentDocumentAsString";
	private final String company, documentName, photoBase64;
	private final int incidentDetailID;
	private final Handler handler;
	
	public PatrolIncidentPhotoRequest(String company, int incidentDetailID, String documentName, String photoBase64, Handler handler) {
		super(PatrolIncidentPhotoResponse.class, handler, ENDPOINT);
		this.company = company;
		this.incidentDetailID = incidentDetailID;
		this.documentName = documentName;
		this.photoBase64 = photoBase64;
		this.handler = handler;
	}

	@Override
	public void onRequestComplete(PatrolIncidentPhotoResponse response) {
		String responseJsonString = response.getJsonString();
		
		Message msg = Message.obtain(handler, 0, responseJsonString);
		handler.sendMessage(msg);
	}
	
	@Override
	public Map<String, Object> getRequestParameters() {
		return new HashMap<String, Object>() {{
			put("lcomp", company);
			// The id is an int and is boxed to an Integer in the map. The other values stay
			// strings, with the whole encoded photo held in memory as one value.
			put("lIncidentDetailId", incidentDetailID);
			put("lDocumentName", documentName);
			put("lDocumentBody", photoBase64);
		}};
	}

}
