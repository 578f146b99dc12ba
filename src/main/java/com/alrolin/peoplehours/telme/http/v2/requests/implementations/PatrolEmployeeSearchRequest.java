/*
 * Searches the employees of one company branch by partial text through TelMeEmployeeSearch, and
 * posts the server's JSON reply string to srHandler with what 0. The only constructor always wraps
 * the parent handler in a HandlerCount using its one-argument form. The tag lookups, by contrast,
 * also offer a variant without one.
 */
package com.alrolin.peoplehours.telme.http.v2.requests.implementations;

import android.os.Handler;
import android.os.Message;

import com.alrolin.peoplehours.telme.http.v2.requests.HandlerCount;
import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.PatrolEmployeeSearchResponse;

import java.util.HashMap;
import java.util.Map;

public class PatrolEmployeeSearchRequest extends SoapRequest<PatrolEmployeeSearchResponse> {
	private static final String ENDPOINT = "TelMeEmployeeSearch";
	private final String lcomp, branchId, searchPart;
	
	public PatrolEmployeeSearchRequest(String lcomp, String branchId, String searchPart, Handler completionHandler, Handler parentHandler) {
		super(PatrolEmployeeSearchResponse.class, completionHandler, new HandlerCount(parentHandler), ENDPOINT);
		this.lcomp = lcomp;
		this.branchId = branchId;
		this.searchPart = searchPart;
	}

	@Override
	public void onRequestComplete(PatrolEmployeeSearchResponse response) {
		String responseJsonString = response.getJsonString();
		
		Message msg = Message.obtain(srHandler, 0, responseJsonString);
		srHandler.sendMessage(msg);
	}
	
	@Override
	public Map<String, Object> getRequestParameters() {
		return new HashMap<String, Object>() {{
			put("lcomp", lcomp);
			// The branch id and search text are sent as strings under lBranchId and lSearchPart;
			// no trimming or empty check happens here.
			put("lBranchId", branchId);
			put("lSearchPart", searchPart);
		}};
	}

}
