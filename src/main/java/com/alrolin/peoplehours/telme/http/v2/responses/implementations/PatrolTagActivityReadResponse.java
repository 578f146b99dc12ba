/*
 * The constructor looks up the TelMeTagActivityReadResult element but reads nothing from it.
 * getJsonString returns the final successOrFail, which is always null.
 */
package com.alrolin.peoplehours.telme.http.v2.responses.implementations;

import com.alrolin.peoplehours.telme.http.v2.responses.SoapResponse;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocument;

public class PatrolTagActivityReadResponse extends SoapResponse {

    private final String successOrFail = null;
    /**
     * This flag is final and false and is read nowhere in this class.
     */
    private final boolean exceptionThrown = false;
    public PatrolTagActivityReadResponse(SoapDocument soapDocument) {
        super(soapDocument);
        getSoapDocument().getElement("TelMeTagActivityReadResult");
    }

    @Override
    public String getNameSpace() {
        return "TelMeTagActivityReadResponse";
    }

    public String getJsonString() {
        return successOrFail;
    }
}
