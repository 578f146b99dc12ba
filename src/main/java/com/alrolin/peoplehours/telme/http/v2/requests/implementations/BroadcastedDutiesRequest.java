/*
 * Asks the TelMeDutyBroadcast service for the broadcast duties of one employee in one company,
 * filtered by a numeric broadcast data type. The whole response object is posted to the caller's
 * Handler with what 1, and the receiver does all reading of the reply.
 */
package com.alrolin.peoplehours.telme.http.v2.requests.implementations;

import android.os.Handler;
import android.os.Message;

import com.alrolin.peoplehours.telme.broadcastDuties.Data.BroadcastDataTypeenum;
import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.BroadcastedDutiesResponse;

import java.util.HashMap;
import java.util.Map;

public class BroadcastedDutiesRequest extends SoapRequest<BroadcastedDutiesResponse> {

    private static final String ENDPOINT = "TelMeDutyBroadcast";

    private final String EmployeeId, CompanyId;
    private final String RequestAvailableDuties = "RequestAvailableDuties";
    private final Handler BroadcastedDutiesHandler;
    /**
     * Kept as the raw int; it is converted only when the parameters are built, through
     * BroadcastDataTypeenum.Get_Enum.
     */
    int BroadcastDataType;

    public BroadcastedDutiesRequest(int BDT, int employeeId, String company, Handler handler) {
        super(BroadcastedDutiesResponse.class, handler, ENDPOINT);
        // The employee id becomes decimal text at construction, e.g. 42 becomes "42", so it goes
        // out as a string rather than as a boxed int.
        this.EmployeeId = "" +employeeId;
        this.CompanyId = company;
        this.BroadcastDataType = BDT;
        this.BroadcastedDutiesHandler = handler;
    }

    @Override
    public void onRequestComplete(BroadcastedDutiesResponse response)
    {
        //Send a message.
        Message msg = Message.obtain(BroadcastedDutiesHandler, 1, response);
        // obj is the full BroadcastedDutiesResponse, so the Handler must cast msg.obj to that
        // type.
        BroadcastedDutiesHandler.sendMessage(msg);
    }

    @Override
    public Map<String, Object> getRequestParameters() {
        return new HashMap<String, Object>() {{
            put("lcomp", CompanyId);
            put("lEmployeeId", EmployeeId);
            put("lBDT", BroadcastDataTypeenum.Get_Enum(BroadcastDataType));
        }};
    }
}
