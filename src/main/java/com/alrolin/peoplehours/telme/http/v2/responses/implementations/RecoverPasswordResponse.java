/*
 * Keeps the raw TelMeRecoverPasswordResult string from a password-recovery reply, unparsed, for
 * getResult to return.
 */
package com.alrolin.peoplehours.telme.http.v2.responses.implementations;

import com.alrolin.peoplehours.telme.http.v2.responses.SoapResponse;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocument;

public class RecoverPasswordResponse extends SoapResponse
{
    private final String jsonString;

    public RecoverPasswordResponse(final SoapDocument soapDocument)
    {
        // Passes false as the second superclass argument, as SavePasswordResponse does, while
        // ResetPasswordResponse uses the one-argument form.
        super(soapDocument, false);
        jsonString = soapDocument.getString("TelMeRecoverPasswordResult");
    }

    @Override
    public String getNameSpace()
    {
        return "TelMeRecoverPasswordResponse";
    }

    public String getResult()
    {
        return jsonString;
    }
}
