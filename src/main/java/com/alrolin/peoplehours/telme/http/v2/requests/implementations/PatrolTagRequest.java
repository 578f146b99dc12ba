/*
 * Sends tag details to the "TelMeSendTagLogInfo" endpoint as eleven separate string parameters,
 * and relays the server's JSON reply to a caller-supplied handler. The constructor stores every
 * value unchanged. getRequestParameters copies the values into a map, and onRequestComplete posts
 * the response's JSON string to the handler as message what 0. The handler given to the
 * constructor is both passed to the base class and kept here, because the completion callback
 * posts to it directly.
 */
package com.alrolin.peoplehours.telme.http.v2.requests.implementations;

import android.os.Handler;
import android.os.Message;

import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.PatrolTagResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Every field is final and set once in the constructor, so repeated calls to getRequestParameters
 * always yield the same values.
 */
public class PatrolTagRequest extends SoapRequest<PatrolTagResponse> {
    private final static String ENDPOINT = "TelMeSendTagLogInfo";
    private final String lcomp;
    private final String tagId;
    private final String tagType;
    private final String tagTypeParameter;
    private final String description;
    private final String isActive;
    private final String geoLocation;
    private final String tmUser;
    private final String tmModifier;
    private final String tmDTRead;
    private final String tmDTModified;
    private final Handler handler;

    public PatrolTagRequest(final String lcomp, final String tagId, final String tagType, final String tagTypeParameter,
                            final String description, final String isActive, final String geoLocation, final String tmUser,
                            final String tmModifier, final String tmDTRead, final String tmDTModified, final Handler handler) {
        // The response class and endpoint name go to the base class; the handler is also stored
        // below for onRequestComplete.
        super(PatrolTagResponse.class, handler, ENDPOINT);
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
        // Kept locally because onRequestComplete posts its result to this handler, not through the
        // base class.
        this.handler = handler;
    }

    /**
     * If the request was successful, send the resulting JSON string to the handler it was given.
     * @param response The response returned from the server
     */
    @Override
    public void onRequestComplete(final PatrolTagResponse response) {
        // The string is passed through unparsed; receivers of what 0 must decode the JSON
        // themselves.
        final String jsonString = response.getJsonString();
        // Message.obtain(handler, 0, obj) sets the target to this handler, what to 0 and obj to
        // the JSON string. sendMessage then queues it for the handler's looper thread.
        final Message message = Message.obtain(handler, 0, jsonString);
        handler.sendMessage(message);
    }

    /**
     * @return sets the arguments for the SOAP request.
     */
    @Override
    public Map<String, Object> getRequestParameters() {
        // Each key is spelled exactly like the field it carries. Renaming a key changes the
        // parameter set this request hands to the base class, even though the field name stays the
        // same.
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
