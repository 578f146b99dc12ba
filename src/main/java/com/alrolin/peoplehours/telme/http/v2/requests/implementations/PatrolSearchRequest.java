/*
 * Sends a company, location id and search fragment to "TelMePatrolSearch". It posts the decoded
 * list of PatrolInfo as message 0 to the handler given at construction, so the receiver gets
 * objects rather than a JSON string.
 */
package com.alrolin.peoplehours.telme.http.v2.requests.implementations;

import android.os.Handler;
import android.os.Message;

import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.PatrolSearchResponse;
import com.alrolin.peoplehours.telme.patrol.PatrolInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PatrolSearchRequest extends SoapRequest<PatrolSearchResponse> {

    private final String lcomp;
    private final String locationId;
    private final String searchPart;
    /**
     * Kept alongside the copy passed to the superclass so onRequestComplete can post straight to
     * it.
     */
    private final Handler handler;

    private static final String ENDPOINT = "TelMePatrolSearch";

    public PatrolSearchRequest(String lcomp, String locationId, String searchPart, Handler handler) {
        super(PatrolSearchResponse.class, handler, ENDPOINT);
        this.lcomp = lcomp;
        this.locationId = locationId;
        this.searchPart = searchPart;
        this.handler = handler;
    }

    @Override
    public void onRequestComplete(PatrolSearchResponse response) {
        // Unlike the sibling searches, this takes the decoded list from getRequestObject, so the
        // receiver must cast obj to List<PatrolInfo>.
        List<PatrolInfo> patrolInfoList = response.getRequestObject();
        Message msg = Message.obtain(handler, 0, patrolInfoList);
        handler.sendMessage(msg);
    }

    @Override
    public Map<String, Object> getRequestParameters() {
        return new HashMap<String, Object>() {
            {
                put("lcomp", lcomp);
                // The location id and search text go out as "lLocationId" and "lSearchPart".
                put("lLocationId", locationId);
                put("lSearchPart", searchPart);
            }
        };
    }
}
