/*
 * Wraps the parsed reply to an error report; it adds nothing to SoapResponse and gives null as its
 * namespace.
 */
package com.alrolin.peoplehours.telme.http.v2;

import com.alrolin.peoplehours.telme.http.v2.responses.SoapResponse;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocument;

public class ErrorReportingResponse extends SoapResponse {
    public ErrorReportingResponse(SoapDocument document) {
        super(document);
    }

    @Override
    public String getNameSpace() {
        return null;
    }

}
