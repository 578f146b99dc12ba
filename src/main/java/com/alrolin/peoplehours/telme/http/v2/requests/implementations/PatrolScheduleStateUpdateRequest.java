/*
 * Sends a patrol schedule's new state, together with who changed it and a comment, to
 * "TelMePatrolScheduleStateUpdate" as six string parameters. On completion the raw JSON reply is
 * posted as message 0 to the inherited srHandler rather than to a handler held in this class. The
 * two constructors set the same fields. The second also hands the superclass a HandlerCount built
 * from messageDTHandler and redirectIsOnBroadcast.
 */
package com.alrolin.peoplehours.telme.http.v2.requests.implementations;

import android.os.Handler;
import android.os.Message;

import com.alrolin.peoplehours.telme.http.v2.requests.HandlerCount;
import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.PatrolScheduleStateUpdateResponse;

import java.util.HashMap;
import java.util.Map;

public class PatrolScheduleStateUpdateRequest extends SoapRequest<PatrolScheduleStateUpdateResponse> {

    private final String lcomp;
    private final String lScheduleId;
    private final String lPatrolId;
    private final String lStateId;
    private final String lModifiedBy;
    private final String lComment;

    private static final String ENDPOINT = "TelMePatrolScheduleStateUpdate";

    public PatrolScheduleStateUpdateRequest(String lcomp, String lScheduleId, String lPatrolId, String lStateId, String lModifiedBy, String
            lComment, Handler handler) {
        super(PatrolScheduleStateUpdateResponse.class, handler, ENDPOINT);
        this.lcomp = lcomp;
        this.lScheduleId = lScheduleId;
        this.lPatrolId = lPatrolId;
        this.lStateId = lStateId;
        this.lModifiedBy = lModifiedBy;
        this.lComment = lComment;
    }
    /**
     * Use this overload when the superclass must also receive the second handler and the broadcast
     * flag; nothing else about the request changes.
     */
    public PatrolScheduleStateUpdateRequest(String lcomp, String lScheduleId, String lPatrolId, String lStateId, String lModifiedBy, String
            lComment, Handler handler,Handler messageDTHandler, boolean redirectIsOnBroadcast) {
        super(PatrolScheduleStateUpdateResponse.class, handler, new HandlerCount(messageDTHandler, redirectIsOnBroadcast), ENDPOINT);
        this.lcomp = lcomp;
        this.lScheduleId = lScheduleId;
        this.lPatrolId = lPatrolId;
        this.lStateId = lStateId;
        this.lModifiedBy = lModifiedBy;
        this.lComment = lComment;
    }

    @Override
    public void onRequestComplete(PatrolScheduleStateUpdateResponse response) {
        // The reply body is handed on undecoded; parsing is left to whoever handles message 0.
        String jsonString = response.getJsonString();
        Message msg = Message.obtain(srHandler, 0, jsonString);
        srHandler.sendMessage(msg);
    }

    @Override
    public Map<String, Object> getRequestParameters() {
        return new HashMap<String, Object>() {
            {
                // Each key matches its field name. Since a HashMap keeps no insertion order, the
                // order of these puts does not carry into the map's iteration order.
                put("lcomp", lcomp);
                put("lScheduleId", lScheduleId);
                put("lPatrolId", lPatrolId);
                put("lStateId", lStateId);
                put("lModifiedBy", lModifiedBy);
                put("lComment", lComment);
            }
        };
    }
}
