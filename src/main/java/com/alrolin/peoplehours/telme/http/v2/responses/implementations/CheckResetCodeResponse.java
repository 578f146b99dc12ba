/*
 * Turns the reset code check reply into a boolean read directly from the SOAP document, and skips
 * the namespace object lookup.
 */
package com.alrolin.peoplehours.telme.http.v2.responses.implementations;

import com.alrolin.peoplehours.telme.http.v2.responses.SoapResponse;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocument;

public class CheckResetCodeResponse extends SoapResponse {
    private final boolean result;

    public CheckResetCodeResponse(SoapDocument soapDocument) {
        super(soapDocument, false);

        // Boolean.parseBoolean returns true only for "true" in any letter case. Null, empty or any
        // other text gives false.
        result = Boolean.parseBoolean(soapDocument.getString("TelMeCheckResetCodeResult"));
    }

    @Override
    public String getNameSpace() {
        return "TelMeCheckResetCodeResponse";
    }

    public boolean getResult() {
        return result;
    }
}
