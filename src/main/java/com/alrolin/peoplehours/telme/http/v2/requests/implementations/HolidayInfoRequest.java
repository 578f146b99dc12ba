/*
 * Loads holiday information for an employee and branch from TelMeHolidayInfo into the shared
 * tmdata fields holiday_status and holiday_schedules. It then sends an empty message 0 so the
 * handler can read them. The results travel through tmdata rather than in the message, so the
 * handler must read tmdata after receiving it.
 */
package com.alrolin.peoplehours.telme.http.v2.requests.implementations;

import android.os.Handler;

import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.HolidayInfoResponse;
import com.alrolin.peoplehours.telme.tmdata;

import java.util.HashMap;
import java.util.Map;

public class HolidayInfoRequest extends SoapRequest<HolidayInfoResponse> {
    private static final String ENDPOINT = "TelMeHolidayInfo";

    private final String company;
    private final int employeeId;
    private final int branchId;
    private final Handler handler;

    public HolidayInfoRequest(String company, int employeeId, int branchId, Handler handler) {
        super(HolidayInfoResponse.class, handler, ENDPOINT);
        this.company = company;
        this.employeeId = employeeId;
        this.branchId = branchId;
        this.handler = handler;
    }

    /**
     * method is executed when request is completed and successful
     *
     * @param response
     */
    @Override
    public void onRequestComplete(HolidayInfoResponse response) {
        //get data
        if (tmdata.holiday_schedules != null) {
            // Clears the previous list in place before the reference is replaced, so any code
            // still holding the old list sees it empty.
            tmdata.holiday_schedules.clear();
        }

        // Both fields are assigned before the message below is sent, so the handler sees the new
        // values.
        tmdata.holiday_status = response.getHolidayStatus();
        tmdata.holiday_schedules = response.getHolidaySchedules();

        // Carries no payload; the data is read from tmdata.
        handler.sendEmptyMessage(0);
    }

    @Override
    public Map<String, Object> getRequestParameters() {
        return new HashMap<String, Object>() {{
            put("lcomp", company);
            put("l_id", employeeId);
            // The employee id goes under l_id and the branch under branch_id.
            put("branch_id", branchId);
        }};
    }

}
