/*
 * Fetches an employee's schedule from the "TelMeSchedule" endpoint and stores it in the shared
 * tmdata state. onRequestComplete swaps in the new schedule list and then signals
 * tmdata.handlerSchedules, passing the stored context. After that, it signals srHandler when one
 * is set. The data and handler use the same order as the JSON variant; only the endpoint and
 * response type differ.
 */
package com.alrolin.peoplehours.telme.http.v2.requests.implementations;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.ScheduleResponse;
import com.alrolin.peoplehours.telme.tmdata;

import java.util.HashMap;
import java.util.Map;

public class ScheduleRequest extends SoapRequest<ScheduleResponse> {
    public final static String ENDPOINT = "TelMeSchedule";
    private final int    employeeId;
    private final String company;
    private final Context context;

    /**
     * The handler parameter reaches only the base class; completion notices go to
     * tmdata.handlerSchedules.
     */
    public ScheduleRequest(final int employeeId, final String company, final Context context, final Handler handler) {
        super(ScheduleResponse.class, handler, ENDPOINT);
        this.employeeId = employeeId;
        this.company = company;
        this.context = context;
    }

    /**
     * If the request was successful, store the list of scheduled tasks and pass a message to the input handler.
     * @param response The response returned from the server
     */
    @Override
    public void onRequestComplete(final ScheduleResponse response) {
        // The old list is emptied in place before tmdata.task_schedules is pointed at the
        // response's data.
        if (tmdata.task_schedules != null && !tmdata.task_schedules.isEmpty()) tmdata.task_schedules.clear();
        tmdata.task_schedules = response.getScheduleData();
        // Sent after the assignment above, so the receiving handler finds the new schedule data
        // already in tmdata.
        final Message message = Message.obtain(tmdata.handlerSchedules, 0, context);
        tmdata.handlerSchedules.sendMessage(message);
        // Only sent when srHandler is non-null, as a message with what 0 and no obj.
        if (srHandler != null) {
            final Message message_1 = Message.obtain(srHandler, 0);
            srHandler.sendMessage(message_1);
        }
    }

    /**
     * @return sets the arguments for the SOAP request.
     */
    @Override
    public Map<String, Object> getRequestParameters() {
        return new HashMap<String, Object>() {{
            put("l_id", employeeId);
            put("lcomp", company);
            // These two values are constants on every call: month offset -1 and a count of 24.
            put("month_off", -1);
            put("month_count", 24);
        }};
    }
}
