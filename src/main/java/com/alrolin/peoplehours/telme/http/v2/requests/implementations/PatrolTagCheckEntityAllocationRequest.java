/*
 * Sends a company, tag type and entity id to "TelMeTagCheckEntityAllocation". It posts the decoded
 * TagInfoResponse, not a JSON string, as message 0 to the handler given at construction.
 */
package com.alrolin.peoplehours.telme.http.v2.requests.implementations;

import android.os.Handler;
import android.os.Message;

import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.PatrolTagCheckEntityAllocationResponse;
import com.alrolin.peoplehours.telme.patrol.TagInfoResponse;

import java.util.HashMap;
import java.util.Map;

public class PatrolTagCheckEntityAllocationRequest extends SoapRequest<PatrolTagCheckEntityAllocationResponse> {

    private final String lcomp;
    private final String lTagType;
    private final String lEntityId;
    /**
     * Also passed to the superclass; this copy is the one onRequestComplete posts to.
     */
    private final Handler handler;

    private static final String ENDPOINT = "TelMeTagCheckEntityAllocation";

    public PatrolTagCheckEntityAllocationRequest(String lcomp, String lTagType, String lEntityId, Handler handler) {
        super(PatrolTagCheckEntityAllocationResponse.class, handler, ENDPOINT);
        this.lcomp = lcomp;
        this.lTagType = lTagType;
        this.lEntityId = lEntityId;
        this.handler = handler;
    }

    @Override
    public void onRequestComplete(PatrolTagCheckEntityAllocationResponse response) {
        // The decoded object must be present, since one of its fields is written on the next line.
        TagInfoResponse tagInfoResponse = response.getResponseObject();
        // Stamps the requested tag type onto the response, so the receiver sees the type that was
        // asked for whatever value the response held.
        tagInfoResponse.TIR_TagType = lTagType;
        Message msg = Message.obtain(handler, 0, tagInfoResponse);
        handler.sendMessage(msg);
    }

    @Override
    public Map<String, Object> getRequestParameters() {
        return new HashMap<String, Object>() {
            {
                put("lcomp", lcomp);
                // The tag type and entity id keep their own names as parameter keys.
                put("lTagType", lTagType);
                put("lEntityId", lEntityId);
            }
        };
    }
}
