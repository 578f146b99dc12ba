/*
 * Requests the branch list for one duty from TelMeWorkMonitorBranchList and passes it to the
 * caller's Handler as code 1.
 */
package com.alrolin.peoplehours.telme.http.v2.requests.implementations;

import android.os.Handler;
import android.os.Message;

import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.DutyMonitorBranchListResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * TelMeWorkMonitorBranchList
 * param lcomp
 * param lDutyId
 */
public class DutyMonitorBranchListRequest extends SoapRequest<DutyMonitorBranchListResponse>{

    private final String lcomp;
    private final int lDutyId;

    private final Handler Handler;

    public DutyMonitorBranchListRequest(String lcomp, int lDutyId, Handler Handler) {
        super(DutyMonitorBranchListResponse.class, Handler, "TelMeWorkMonitorBranchList");
        this.lcomp = lcomp;
        this.lDutyId = lDutyId;
        this.Handler = Handler;
    }

    @Override
    public void onRequestComplete(DutyMonitorBranchListResponse response) {
        Message msg=Message.obtain();
        msg.what=1;
        // Only the branch list is forwarded, not the whole response, so the receiver casts obj to
        // whatever getBranchList returns.
        msg.obj= response.getBranchList();

        // The stored handler is used without a null check, so it must be non-null.
        Handler.sendMessage(msg);
    }

    @Override
    public Map<String, Object> getRequestParameters() {
        return new HashMap<String, Object>() {{
            put("lcomp", lcomp);
            put("lDutyId", lDutyId);
        }};
    }
}
