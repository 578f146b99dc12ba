/*
 * Fetches premises details for one duty from TelMePremisesReadForDuty and, on success, updates the
 * shared duty state in tmdata before notifying listeners. onRequestComplete parses the response
 * text against tmdata.current_schedule and stores the result in tmdata.dutyInfo. It then chains a
 * DocumentInfoRequest through SoapRequestService for that premises and branch, and finally
 * messages tmdata.handlerDuty and, if present, the inherited srHandler. If tmdata.current_schedule
 * is null when the response arrives, dutyInfo keeps its previous value.
 */
package com.alrolin.peoplehours.telme.http.v2.requests.implementations;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alrolin.peoplehours.telme.XmlParser;
import com.alrolin.peoplehours.telme.http.v2.SoapRequestService;
import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.DutyResponse;
import com.alrolin.peoplehours.telme.scheduling.ScheduleData;
import com.alrolin.peoplehours.telme.tmdata;

import java.util.HashMap;
import java.util.Map;

public class DutyRequest extends SoapRequest<DutyResponse> {
    private static final String ENDPOINT = "TelMePremisesReadForDuty";

    private final String company;
    private final int dutyId;
    /**
     * Not sent to the server; it is carried as the obj of the message to tmdata.handlerDuty.
     */
    private final Context context;

    public DutyRequest(String company, int dutyId, Context context, Handler handler) {
        super(DutyResponse.class, handler, ENDPOINT);
        this.company = company;
        this.dutyId = dutyId;
        this.context = context;
    }

    /**
     * method is executed when request is completed and successful
     *
     * @param response
     */

    @Override
    public void onRequestComplete(DutyResponse response) {
        String strResult = response.getJsonString();
        //get data object
        ScheduleData item = tmdata.current_schedule;
        // Without a current schedule the parse and the follow-up document request are skipped, but
        // both notifications below still go out.
        if (item != null) {
            // Must run before the follow-up request, which reads the premises and branch ids from
            // the freshly stored dutyInfo; that request is submitted with a null handler.
            tmdata.dutyInfo = XmlParser.getDutyInfo(strResult, item);
            //get Company documents
            SoapRequestService.getInstance().submitRequest(new DocumentInfoRequest(tmdata.getCompanyId(), tmdata.dutyInfo.getPremisesId(), tmdata.dutyInfo.getBranchId(), null));
        }
        // Sent after dutyInfo is stored, so the receiving handler reads the new value; what is 0
        // and obj is the context from the constructor.
        Message msg = Message.obtain(tmdata.handlerDuty, 0, context);
        tmdata.handlerDuty.sendMessage(msg);
        // srHandler is checked for null here, while tmdata.handlerDuty above is used without a
        // check.
        if (srHandler != null) {
            Message msg2 = Message.obtain(srHandler, 0);
            srHandler.sendMessage(msg2);
        }
    }

    @Override
    public Map<String, Object> getRequestParameters() {
        // lcomp and dutyID are the operation's parameter names and must match them exactly.
        return new HashMap<String, Object>() {{
            put("lcomp", company);
            put("dutyID", dutyId);
        }};
    }


}
