/*
 * Registers a tag in learn mode through TelMeSendTagInfoWithType. It sends the tag's id, type,
 * type parameter, description, active flag, location, user and timestamp fields, all as strings.
 * The two constructors set the same eleven fields; the second also gives the base class a
 * HandlerCount around a parent handler. When the call completes, the returned TagInfoResponse is
 * stamped with the tag type this request sent, then posted to srHandler with what 0.
 */
package com.alrolin.peoplehours.telme.http.v2.requests.implementations;

import android.os.Handler;
import android.os.Message;

import com.alrolin.peoplehours.telme.http.v2.requests.HandlerCount;
import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.PatrolLearnModeTagResponse;
import com.alrolin.peoplehours.telme.patrol.TagInfoResponse;

import java.util.HashMap;
import java.util.Map;

public class PatrolLearnModeTagRequest extends SoapRequest<PatrolLearnModeTagResponse> {
	private static final String ENDPOINT = "TelMeSendTagInfoWithType";
	private final String lcomp, tagId, tagType, tagTypeParameter, description, isActive, geoLocation, tmUser, tmModifier, tmDTRead, tmDTModified;
	
	public PatrolLearnModeTagRequest(
													String lcomp,
													String tagId,
													String tagType,
													String tagTypeParameter,
													String description,
													String isActive,
													String geoLocation,
													String tmUser,
													String tmModifier,
													String tmDTRead,
													String tmDTModified,
													Handler completionHandler) {
		super(PatrolLearnModeTagResponse.class, completionHandler, ENDPOINT);
		this.lcomp = lcomp;
		this.tagId = tagId;
		this.tagType = tagType;
		this.tagTypeParameter = tagTypeParameter;
		this.description = description;
		// isActive and the tmDT timestamps arrive as strings already formatted by the caller and
		// are passed on untouched; this class does no parsing or validation of them.
		this.isActive = isActive;
		this.geoLocation = geoLocation;
		this.tmUser = tmUser;
		this.tmModifier = tmModifier;
		this.tmDTRead = tmDTRead;
		this.tmDTModified = tmDTModified;
	}
	
	public PatrolLearnModeTagRequest(
													String lcomp, 
													String tagId, 
													String tagType, 
													String tagTypeParameter, 
													String description, 
													String isActive, 
													String geoLocation, 
													String tmUser, 
													String tmModifier, 
													String tmDTRead, 
													String tmDTModified,
													Handler completionHandler,
													Handler parentHandler) {
		super(PatrolLearnModeTagResponse.class, completionHandler, new HandlerCount(parentHandler), ENDPOINT);
		this.lcomp = lcomp;
		this.tagId = tagId;
		this.tagType = tagType;
		this.tagTypeParameter = tagTypeParameter;
		this.description = description;
		this.isActive = isActive;
		this.geoLocation = geoLocation;
		this.tmUser = tmUser;
		this.tmModifier = tmModifier;
		this.tmDTRead = tmDTRead;
		this.tmDTModified = tmDTModified;
	}

	@Override
	public void onRequestComplete(PatrolLearnModeTagResponse response) {
		TagInfoResponse responseObject = response.getResponseObject();
		// The tag type is copied from the request onto the response before posting, so the
		// receiver sees the type that was sent whatever the reply held. This changes the object
		// returned by getResponseObject in place, and a null object throws here.
		responseObject.TIR_TagType = tagType;
		
		Message msg = Message.obtain(srHandler, 0, responseObject);
		srHandler.sendMessage(msg);
	}
	
	@Override
	public Map<String, Object> getRequestParameters() {
		// Each key repeats its field name, so the eleven values map one to one onto the
		// parameters.
		return new HashMap<String, Object>() {{
			put("lcomp", lcomp);
			put("tagId", tagId);
			put("tagType", tagType);
			put("tagTypeParameter", tagTypeParameter);
			put("description", description);
			put("isActive", isActive);
			put("geoLocation", geoLocation);
			put("tmUser", tmUser);
			put("tmModifier", tmModifier);
			put("tmDTRead", tmDTRead);
			put("tmDTModified", tmDTModified);
		}};
	}

}
