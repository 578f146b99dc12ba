/*
 * Reads the status list of tags for one schedule, patrol and location through
 * TelMeTagGetStatusList, passing all four ids as strings. The JSON reply string is returned to the
 * handler. That handler is stored here as well as in the base class, and onRequestComplete posts
 * to this copy with what 0.
 */
package com.alrolin.peoplehours.telme.http.v2.requests.implementations;

import android.os.Handler;
import android.os.Message;

import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.PatrolGetTagStatusListResponse;

import java.util.HashMap;
import java.util.Map;

public class PatrolGetTagStatusListRequest extends SoapRequest<PatrolGetTagStatusListResponse> {
	private static final String ENDPOINT = "TelMeTagGetStatusList";
	private final String lcomp, lScheduleId, lPatrolId, lLocationId;
	private final Handler handler;

	public PatrolGetTagStatusListRequest(String lcomp, String lScheduleId, String lPatrolId, String lLocationId, Handler handler) {
		super(PatrolGetTagStatusListResponse.class, handler, ENDPOINT);
		this.lcomp = lcomp;
		this.lScheduleId = lScheduleId;
		this.lPatrolId = lPatrolId;
		this.lLocationId = lLocationId;
		this.handler = handler;
	}

	@Override
	public void onRequestComplete(PatrolGetTagStatusListResponse response) {
		String responseJsonString = response.getJsonString();
		
		Message msg = Message.obtain(handler, 0, responseJsonString);
		handler.sendMessage(msg);
	}
	
	@Override
	public Map<String, Object> getRequestParameters() {
		// The keys are literal strings that happen to equal the field names, so renaming a field
		// leaves the parameter names unchanged, while editing a key changes them.
		return new HashMap<String, Object>() {{
			put("lcomp", lcomp);
			put("lScheduleId", lScheduleId);
			put("lPatrolId", lPatrolId);
			put("lLocationId", lLocationId);
		}};
	}

}
