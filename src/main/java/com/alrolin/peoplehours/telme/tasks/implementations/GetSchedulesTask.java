/*
 * Requests one month's schedule for an employee from the TelMeSchedule_String SOAP call. It
 * unescapes angle brackets in the reply, passes the result to XmlParser.parseSchedules, and then
 * sends empty message 0 to the args' handler. That message is sent whether or not a reply came
 * back, so the handler cannot tell success from failure. The employee id and the month offset come
 * from two protected methods, so a subclass can fetch another employee or another month by
 * overriding them.
 */
package com.alrolin.peoplehours.telme.tasks.implementations;

import com.alrolin.peoplehours.telme.TelMe;
import com.alrolin.peoplehours.telme.XmlParser;
import com.alrolin.peoplehours.telme.http.KeyValuePair;
import com.alrolin.peoplehours.telme.http.SoapClass;
import com.alrolin.peoplehours.telme.http.request.SoapRequest;
import com.alrolin.peoplehours.telme.http.response.SoapResponse;
import com.alrolin.peoplehours.telme.scheduling.Schedule;
import com.alrolin.peoplehours.telme.tasks.Task;
import com.alrolin.peoplehours.telme.tasks.implementations.args.GetSchedulesArgs;
import com.alrolin.peoplehours.telme.tmdata;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

public class GetSchedulesTask extends Task<GetSchedulesArgs> {
    public GetSchedulesTask(GetSchedulesArgs args) {
        super(args);
    }

    @Override
    public void onExecute() {
        SoapRequest sp = new SoapRequest();
        SoapClass sc = new SoapClass(TelMe.webserveUrl, "TelMeSchedule_String");
        List<KeyValuePair> nvps = new ArrayList<>();
        nvps.add(new KeyValuePair("l_id", employeeId()));
        nvps.add(new KeyValuePair("lcomp", tmdata.getCompanyId()));
        nvps.add(new KeyValuePair("month_off", Integer.toString(monthOffset())));
        SoapResponse soapResponse = sp.getWebserviceConversion(sc, nvps);
        String s = soapResponse.getResponse();
        System.out.println(s);
        if (s != null) {
            // Only &lt; and &gt; are turned back into markup before parsing. Other entities, such
            // as &amp;, are left as they are.
            s = s.replace("&lt;", "<");
            s = s.replace("&gt;", ">");
            StringReader stream = new StringReader(s);
            XmlParser.parseSchedules(stream);
        }
        getArgs().getHandler().sendEmptyMessage(0);
    }

    /** Whose schedule: the logged-on employee's. */
    protected String employeeId() {
        return Integer.toString(tmdata.getEmployeeId());
    }

    /** Which month, as an offset from this one: the Schedule screen's. */
    protected int monthOffset() {
        // Schedule.curMonth is static, so this reads whatever month the Schedule screen last set
        // at the moment the task runs.
        return Schedule.curMonth;
    }
}
