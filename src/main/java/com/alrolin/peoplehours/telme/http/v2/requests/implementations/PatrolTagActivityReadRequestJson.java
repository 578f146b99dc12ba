/*
 * Sends the same tag-read data as PatrolTagActivityReadRequest, plus the tag medium, to
 * "TelMeTagActivityReadWithCallerIdJson". All eight values are packed into one Gson-encoded JSON
 * string, sent as the single "json" parameter. CreateJson builds that string at the end of each
 * constructor, once every field is set, and never rebuilds it. On completion the raw reply string
 * is posted as message 0 to the inherited srHandler.
 */
package com.alrolin.peoplehours.telme.http.v2.requests.implementations;

import android.os.Handler;
import android.os.Message;

import com.alrolin.peoplehours.telme.http.v2.requests.HandlerCount;
import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.PatrolTagActivityReadResponseJson;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class PatrolTagActivityReadRequestJson extends SoapRequest<PatrolTagActivityReadResponseJson> {

    private final String lcomp;
    private final String lPatrolId;
    private final String lScheduleId;
    private final String lTagId;
    private final String lReadBy;
    private final String lReadAt;
    private final String lCallerId;
    private final String tagMedium;
    /**
     * Assigned inside CreateJson rather than in the constructor body, which is why it cannot be
     * final.
     */
    private String json;

    private static final String ENDPOINT = "TelMeTagActivityReadWithCallerIdJson";

    public PatrolTagActivityReadRequestJson(String tagMedium, String lcomp, String lPatrolId, String lScheduleId, String lTagId, String lReadBy,
                                            String lReadAt, String lcallerId, Handler handler) {
        super(PatrolTagActivityReadResponseJson.class, handler, ENDPOINT);
        this.lcomp = lcomp;
        this.lPatrolId = lPatrolId;
        this.lScheduleId = lScheduleId;
        this.lTagId = lTagId;
        this.lReadBy = lReadBy;
        this.lReadAt = lReadAt;
        this.lCallerId = lcallerId;
        this.tagMedium = tagMedium;
        // Must follow all the assignments above; a field set after this call would still be null
        // when serialized and would be left out.
        CreateJson();
    }
    /**
     * Differs from the first constructor only by passing a HandlerCount, built from
     * messageDTHandler and redirectIsOnBroadcast, to the superclass.
     */
    public PatrolTagActivityReadRequestJson(String tagMedium, String lcomp, String lPatrolId, String lScheduleId, String lTagId, String lReadBy,
                                            String lReadAt, String lcallerId, Handler handler, Handler messageDTHandler,boolean redirectIsOnBroadcast) {
        super(PatrolTagActivityReadResponseJson.class, handler, new HandlerCount(messageDTHandler, redirectIsOnBroadcast), ENDPOINT);
        this.lcomp = lcomp;
        this.lPatrolId = lPatrolId;
        this.lScheduleId = lScheduleId;
        this.lTagId = lTagId;
        this.lReadBy = lReadBy;
        this.lReadAt = lReadAt;
        this.lCallerId = lcallerId;
        this.tagMedium = tagMedium;
        CreateJson();
    }
    /**
     * Uses the same keys as the plain request's parameter map, including "lTagUId" for the tag id,
     * and adds "tagMedium". A default Gson omits map entries whose value is null, so a null
     * argument disappears from the JSON rather than appearing as null.
     */
    private void CreateJson() {
        Map<String, Object> jsonObj = new HashMap<>();
        jsonObj.put("lcomp", lcomp);
        jsonObj.put("lPatrolId", lPatrolId);
        jsonObj.put("lCallerId", lCallerId);
        jsonObj.put("lScheduleId", lScheduleId);
        jsonObj.put("lTagUId", lTagId);
        jsonObj.put("lReadBy", lReadBy);
        jsonObj.put("lReadAt", lReadAt);
        jsonObj.put("tagMedium", tagMedium);
        Gson gson = new Gson();
        this.json = gson.toJson(jsonObj);
    }

    @Override
    public void onRequestComplete(PatrolTagActivityReadResponseJson response) {
        // The reply is posted as a string, so the receiver casts obj to String.
        String jsonString = response.getJsonString();
        Message msg = Message.obtain(srHandler, 0, jsonString);
        srHandler.sendMessage(msg);
    }

    @Override
    public Map<String, Object> getRequestParameters() {
        return new HashMap<String, Object>() {
            {
                // Only this string is sent; the individual fields do not travel as separate
                // parameters.
                put("json", json);
            }
        };
    }
}
