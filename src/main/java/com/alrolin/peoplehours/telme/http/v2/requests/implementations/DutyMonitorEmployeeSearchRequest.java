/*
 * Asks the TelMeWorkMonitorEmployeeSearch operation for employees of one company and branch that
 * match a search fragment, and reports only whether anything matched. The constructor passes the
 * response class, the handler and the operation name to SoapRequest. getRequestParameters supplies
 * the three values under the server's parameter names. onRequestComplete turns the parsed response
 * into a message whose what is 1 for a non-empty list and 0 for an empty one.
 */
package com.alrolin.peoplehours.telme.http.v2.requests.implementations;

import android.os.Handler;
import android.os.Message;

import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.DutyMonitorEmployeeSearchResponse;

import java.util.HashMap;
import java.util.Map;

public class DutyMonitorEmployeeSearchRequest extends SoapRequest<DutyMonitorEmployeeSearchResponse> {
    private final String lcomp;

    private final int lBranchId;

    private final String lSearchPart;

    /**
     * Held next to the handler given to the superclass constructor; onRequestComplete sends
     * through the inherited srHandler instead.
     */
    private final Handler Handler;

    public DutyMonitorEmployeeSearchRequest(String lcomp, int lBranchId, String lSearchPart, Handler Handler) {
        super(DutyMonitorEmployeeSearchResponse.class, Handler, "TelMeWorkMonitorEmployeeSearch");
        this.lBranchId = lBranchId;
        this.lcomp = lcomp;
        this.lSearchPart = lSearchPart;
        this.Handler = Handler;
    }

    /**
     * method is executed when request is completed and successful
     *
     * @param response
     */
    @Override
    public void onRequestComplete(DutyMonitorEmployeeSearchResponse response) {
        // Message.obtain() takes a message from the pool without a target; the sendMessage call
        // below routes it to its handler.
        Message msg = Message.obtain();
        if (!response.isListEmpty()){
            msg.what = 1;
        }
        else{
            msg.what = 0;
        }
        // The receiver learns only the match flag carried in what; the list itself is not attached
        // as obj.
        srHandler.sendMessage(msg);
    }

    @Override
    public Map<String, Object> getRequestParameters() {
        // An anonymous HashMap subclass whose instance initialiser fills the entries; the keys are
        // the wire names, so renaming one changes what the server receives.
        return new HashMap<String, Object>() {{
            put("lcomp", lcomp);
            put("lBranchId", lBranchId);
            put("lSearchPart", lSearchPart);
        }};
    }
}
