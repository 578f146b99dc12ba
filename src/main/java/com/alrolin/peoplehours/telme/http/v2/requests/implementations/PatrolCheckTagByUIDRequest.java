/*
 * Looks up a tag by its UID for a company through TelMeCheckTagByUID and delivers the parsed
 * TagInfoResponse object, not a string, to one of two handlers. The three constructors differ only
 * in what the base class receives: no HandlerCount, a HandlerCount around a parent handler with
 * the flag true, or one with a flag chosen by the caller. On completion, isTestOffline() on
 * srOfflineHandler decides whether the result goes to that wrapper's handler or to srHandler.
 */
package com.alrolin.peoplehours.telme.http.v2.requests.implementations;

import android.os.Handler;
import android.os.Message;

import com.alrolin.peoplehours.telme.http.v2.requests.HandlerCount;
import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.PatrolCheckTagByUIDResponse;
import com.alrolin.peoplehours.telme.patrol.TagInfoResponse;

import java.util.HashMap;
import java.util.Map;

public class PatrolCheckTagByUIDRequest extends SoapRequest<PatrolCheckTagByUIDResponse> {
	private static final String ENDPOINT = "TelMeCheckTagByUID";
	private final String lcomp, tagUID;
	private final boolean test = true;
	
	public PatrolCheckTagByUIDRequest(String lcomp, String tagUID, Handler completionHandler) {
		super(PatrolCheckTagByUIDResponse.class, completionHandler, ENDPOINT);
		this.lcomp = lcomp;
		this.tagUID = tagUID;
	}
	
	/**
	 * This form matches the five-argument one called with test set to true.
	 */
	public PatrolCheckTagByUIDRequest(String lcomp, String tagUID, Handler completionHandler, Handler parentHandler) {
		super(PatrolCheckTagByUIDResponse.class, completionHandler, new HandlerCount(parentHandler, true), ENDPOINT);
		this.lcomp = lcomp;
		this.tagUID = tagUID;
	}
	
	public PatrolCheckTagByUIDRequest(String lcomp, String tagUID, Handler completionHandler, Handler parentHandlerOnline, boolean test) {
		super(PatrolCheckTagByUIDResponse.class, completionHandler, new HandlerCount(parentHandlerOnline, test), ENDPOINT);
		this.lcomp = lcomp;
		this.tagUID = tagUID;
	}

	@Override
	public void onRequestComplete(PatrolCheckTagByUIDResponse response) {
		TagInfoResponse responseJsonString = response.getResponseObject();
		
		// Both branches post what 0 with the tag object as obj; only the target handler differs.
		if (srOfflineHandler.isTestOffline()) {
			Message msg = Message.obtain(srOfflineHandler.getHandler(), 0, responseJsonString);
			srOfflineHandler.getHandler().sendMessage(msg);
		} else {
			Message msg = Message.obtain(srHandler, 0, responseJsonString);
			srHandler.sendMessage(msg);
		}
	}
	
	@Override
	public Map<String, Object> getRequestParameters() {
		return new HashMap<String, Object>() {{
			put("lcomp", lcomp);
			put("tagUID", tagUID);
		}};
	}

}
