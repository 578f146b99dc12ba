/*
 * Keeps the raw TelMeResetPasswordResult string from a password-reset reply, read once in the
 * constructor and returned unchanged by getResult.
 */
package com.alrolin.peoplehours.telme.http.v2.responses.implementations;

import com.alrolin.peoplehours.telme.http.v2.responses.SoapResponse;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocument;

public class ResetPasswordResponse extends SoapResponse
{
    private final String result;

    public ResetPasswordResponse(final SoapDocument soapDocument)
    {
        // Uses the one-argument superclass constructor, unlike the recover and save password
        // replies, which pass false as a second argument.
        super(soapDocument);
        result = soapDocument.getString("TelMeResetPasswordResult");
    }

    @Override
    public String getNameSpace()
    {
        return "TelMeResetPasswordResponse";
    }

    public String getResult()
    {
        return result;
    }
}
