/*
 * Sends an error report through the TelMeErrorSend SOAP operation, carrying a JSON parameter
 * string, the lcomp value, an employee id and a stack trace. It is submitted like any other v2
 * request: the base class turns getRequestParameters into the SOAP body. The reply is parsed into
 * an ErrorReportingResponse, and then nothing is done with it.
 */
package com.alrolin.peoplehours.telme.http.v2;

import android.os.Handler;

import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;

import java.util.HashMap;
import java.util.Map;

public class ErrorReporting extends SoapRequest<ErrorReportingResponse> {

    private final String json;
    private final String lcomp;
    private final String Error;
    private final int EmployeeId;
    private final Handler handler;

    public ErrorReporting(final Handler handler, final String json, final String lcomp, final String Error, final int EmployeeId) {
        super(ErrorReportingResponse.class, handler, "TelMeErrorSend");
        this.EmployeeId = EmployeeId;
        this.lcomp = lcomp;
        this.Error = Error;
        this.json = json;
        this.handler = handler;
    }

    /**
     * Keys are handed to the envelope builder as the parameter names; the employee id goes in as
     * an Integer, the rest as strings.
     */
    @Override
    public Map<String, Object> getRequestParameters() {
        return new HashMap<String, Object>() {
            {
                put("lParms", json);
                put("lcomp",  lcomp );
                put("lEmployeeId",  EmployeeId);
                put("lStackTrace",  Error);
            }
        };
    }

    /**
     * Nothing is done with the reply, and the response may be null if parsing failed.
     */
    @Override
    public void onRequestComplete(ErrorReportingResponse  response) {}
}
