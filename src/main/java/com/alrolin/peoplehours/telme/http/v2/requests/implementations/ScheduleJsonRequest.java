/*
 * Fetches an employee's schedule from the "TelMeScheduleJson" endpoint and publishes it through
 * the shared tmdata state. On completion, it replaces tmdata.task_schedules with the parsed data,
 * then notifies tmdata.handlerSchedules and, if set, srHandler. The data must be stored before
 * either notification, so that receivers read the new list.
 */
package com.alrolin.peoplehours.telme.http.v2.requests.implementations;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.ScheduleJsonResponse;
import com.alrolin.peoplehours.telme.tmdata;

import java.util.HashMap;
import java.util.Map;

public class ScheduleJsonRequest extends SoapRequest<ScheduleJsonResponse> {
    /**
     * Public, unlike the other requests' endpoint constants, so other code can refer to this
     * endpoint name.
     */
    public final static String ENDPOINT = "TelMeScheduleJson";
    private final int    employeeId;
    private final String company;
    private final Context context;


    /**
     * The handler is only passed to the base class and is not stored. Results go to
     * tmdata.handlerSchedules instead.
     */
    public ScheduleJsonRequest(final int employeeId, final String company, final Context context, final Handler handler) {
        super(ScheduleJsonResponse.class, handler, ENDPOINT);
        this.employeeId = employeeId;
        this.company = company;
        this.context = context;
    }

    /**
     * If the request was successful, store the list of scheduled tasks and pass a message to the input handler.
     * @param response The response returned from the server
     */
    @Override
    public void onRequestComplete(final ScheduleJsonResponse response) {
        // Clears the previous list object before the reference is replaced. Any other holder of
        // that old list therefore sees it empty.
        if (tmdata.task_schedules != null && !tmdata.task_schedules.isEmpty()) tmdata.task_schedules.clear();
        tmdata.task_schedules = response.getScheduleData();
        // The context given to the constructor travels as the message obj with what 0, for the
        // schedules handler to use.
        final Message message = Message.obtain(tmdata.handlerSchedules, 0, context);
        tmdata.handlerSchedules.sendMessage(message);
        // srHandler is optional; the extra bare what 0 message is sent only when it is non-null.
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
            // month_off and month_count are always sent as -1 and 24, whatever the constructor
            // received.
            put("month_off", -1);
            put("month_count", 24);
        }};
    }
}
