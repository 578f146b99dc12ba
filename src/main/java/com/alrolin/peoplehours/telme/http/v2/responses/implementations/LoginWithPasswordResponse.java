/*
 * Reuses all of the LoginResponse parsing for the password logon reply and changes only the
 * namespace it reports.
 */
package com.alrolin.peoplehours.telme.http.v2.responses.implementations;

import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocument;

public class LoginWithPasswordResponse extends LoginResponse {
    public LoginWithPasswordResponse(SoapDocument soapDocument) {
        super(soapDocument);
    }

    @Override
    public String getNameSpace() {
        return "TelMeLogonWithPasswordResponse";
    }
}
