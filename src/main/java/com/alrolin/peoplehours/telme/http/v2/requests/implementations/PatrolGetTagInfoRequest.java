/*
 * Fetches a tag's details by tag id for a company through TelMeGetTagInfo, and posts the JSON
 * reply string with what 0 to srHandler. One constructor passes only the completion handler to the
 * base class. The other also hands it a HandlerCount built around a parent handler. The request
 * parameters and the delivery are the same for both.
 */
package com.alrolin.peoplehours.telme.http.v2.requests.implementations;

import android.os.Handler;
import android.os.Message;

import com.alrolin.peoplehours.telme.http.v2.requests.HandlerCount;
import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.PatrolGetTagInfoResponse;

import java.util.HashMap;
import java.util.Map;

public class PatrolGetTagInfoRequest extends SoapRequest<PatrolGetTagInfoResponse> {
	private static final String ENDPOINT = "TelMeGetTagInfo";
	private final String lcomp, tagId;

	public PatrolGetTagInfoRequest(String lcomp, String tagId, Handler completionHandler) {
		super(PatrolGetTagInfoResponse.class, completionHandler, ENDPOINT);
		this.lcomp = lcomp;
		this.tagId = tagId;
	}
	
	public PatrolGetTagInfoRequest(String lcomp, String tagId, Handler completionHandler, Handler parentHandler) {
		super(PatrolGetTagInfoResponse.class, completionHandler, new HandlerCount(parentHandler), ENDPOINT);
		this.lcomp = lcomp;
		this.tagId = tagId;
	}

	@Override
	public void onRequestComplete(PatrolGetTagInfoResponse response) {
		String responseJsonString = response.getJsonString();
		
		// Unlike the UID check, no offline test is made, so the reply always goes to srHandler
		// regardless of which constructor was used.
		Message msg = Message.obtain(srHandler, 0, responseJsonString);
		srHandler.sendMessage(msg);
	}
	
	@Override
	public Map<String, Object> getRequestParameters() {
		return new HashMap<String, Object>() {{
			put("lcomp", lcomp);
			put("tagId", tagId);
		}};
	}

}
