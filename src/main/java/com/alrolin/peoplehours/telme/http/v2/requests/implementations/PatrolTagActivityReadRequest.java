/*
 * Records a single tag read to "TelMeTagActivityReadWithCallerId" as seven separate string
 * parameters: patrol, schedule, tag, reader, read time and caller id. On completion the raw JSON
 * reply is posted as message 0 to the inherited srHandler. The two constructors set the same
 * fields. The second also hands the superclass a HandlerCount made from messageDTHandler and
 * redirectIsOnBroadcast. PatrolTagActivityReadRequestJson sends the same values plus tagMedium,
 * packed into one JSON string instead.
 */
package com.alrolin.peoplehours.telme.http.v2.requests.implementations;

import android.os.Handler;
import android.os.Message;

import com.alrolin.peoplehours.telme.http.v2.requests.HandlerCount;
import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.PatrolTagActivityReadResponse;

import java.util.HashMap;
import java.util.Map;

public class PatrolTagActivityReadRequest extends SoapRequest<PatrolTagActivityReadResponse> {

    private final String lcomp;
    private final String lPatrolId;
    private final String lScheduleId;
    private final String lTagId;
    private final String lReadBy;
    private final String lReadAt;
    /**
     * Filled from the constructor argument lcallerId, spelled with a lower-case c; both names hold
     * the same value.
     */
    private final String lCallerId;

    private static final String ENDPOINT = "TelMeTagActivityReadWithCallerId";

    public PatrolTagActivityReadRequest(String lcomp, String lPatrolId, String lScheduleId, String lTagId, String lReadBy, String lReadAt,
                                        String lcallerId, Handler handler) {
        super(PatrolTagActivityReadResponse.class, handler, ENDPOINT);
        this.lcomp = lcomp;
        this.lPatrolId = lPatrolId;
        this.lScheduleId = lScheduleId;
        this.lTagId = lTagId;
        this.lReadBy = lReadBy;
        this.lReadAt = lReadAt;
        this.lCallerId = lcallerId;
    }
    /**
     * Use this overload when the superclass must also receive the second handler and the broadcast
     * flag; the request parameters are unchanged.
     */
    public PatrolTagActivityReadRequest(String lcomp, String lPatrolId, String lScheduleId, String lTagId, String lReadBy, String lReadAt,
                                        String lcallerId, Handler handler, Handler messageDTHandler, boolean redirectIsOnBroadcast) {
        super(PatrolTagActivityReadResponse.class, handler, new HandlerCount(messageDTHandler, redirectIsOnBroadcast), ENDPOINT);
        this.lcomp = lcomp;
        this.lPatrolId = lPatrolId;
        this.lScheduleId = lScheduleId;
        this.lTagId = lTagId;
        this.lReadBy = lReadBy;
        this.lReadAt = lReadAt;
        this.lCallerId = lcallerId;
    }

    @Override
    public void onRequestComplete(PatrolTagActivityReadResponse response) {
        // The receiver gets the reply as a String and does its own parsing.
        String jsonString = response.getJsonString();
        Message msg = Message.obtain(srHandler, 0, jsonString);
        srHandler.sendMessage(msg);
    }

    @Override
    public Map<String, Object> getRequestParameters() {
        return new HashMap<String, Object>() {
            {
                put("lcomp", lcomp);
                put("lPatrolId", lPatrolId);
                put("lCallerId", lCallerId);
                put("lScheduleId", lScheduleId);
                // The tag id goes out under "lTagUId", which differs from the field name. Keep
                // this key as it is if the field is renamed, and keep it the same as in the JSON
                // variant.
                put("lTagUId", lTagId);
                put("lReadBy", lReadBy);
                put("lReadAt", lReadAt);
            }
        };
    }
}
