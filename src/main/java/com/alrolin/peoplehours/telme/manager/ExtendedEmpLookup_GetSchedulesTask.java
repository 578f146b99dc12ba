package com.alrolin.peoplehours.telme.manager;

import com.alrolin.peoplehours.telme.TelMe;
import com.alrolin.peoplehours.telme.XmlParser;
import com.alrolin.peoplehours.telme.http.KeyValuePair;
import com.alrolin.peoplehours.telme.http.SoapClass;
import com.alrolin.peoplehours.telme.http.request.SoapRequest;
import com.alrolin.peoplehours.telme.http.response.SoapResponse;
import com.alrolin.peoplehours.telme.tasks.Task;
import com.alrolin.peoplehours.telme.tasks.implementations.args.GetSchedulesArgs;
import com.alrolin.peoplehours.telme.tmdata;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

/**
 * GetSchedulesTask for the looked-up employee: the schedule of tmdata.searchedEmployee for the
 * month offset EmployeeLookup_More.curMonth, parsed into tmdata's schedule list.
 */
public class ExtendedEmpLookup_GetSchedulesTask extends Task<GetSchedulesArgs> {
    public ExtendedEmpLookup_GetSchedulesTask(GetSchedulesArgs args) {
        super(args);
    }

    @Override
    public void onExecute() {
        SoapRequest sp = new SoapRequest();
        SoapClass sc = new SoapClass(TelMe.webserveUrl, "TelMeSchedule_String");
        List<KeyValuePair> nvps = new ArrayList<>();
        nvps.add(new KeyValuePair("l_id", tmdata.searchedEmployee.ED_EmployeeId));
        nvps.add(new KeyValuePair("lcomp", tmdata.getCompanyId()));
        nvps.add(new KeyValuePair("month_off", Integer.toString(EmployeeLookup_More.curMonth)));
        SoapResponse soapResponse = sp.getWebserviceConversion(sc, nvps);
        String s = soapResponse.getResponse();
        if (s != null) {
            s = s.replace("&lt;", "<");
            s = s.replace("&gt;", ">");
            XmlParser.parseSchedules(new StringReader(s));
        }
        getArgs().getHandler().sendEmptyMessage(0);
    }
}
