/*
 * Reduces a save-password reply to a boolean taken from its TelMeSavePasswordResult text.
 */
package com.alrolin.peoplehours.telme.http.v2.responses.implementations;

import com.alrolin.peoplehours.telme.http.v2.responses.SoapResponse;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocument;

public class SavePasswordResponse extends SoapResponse
{
    private final boolean result;

    public SavePasswordResponse(final SoapDocument soapDocument)
    {
        super(soapDocument, false);
        // parseBoolean gives true only for "true" in any letter case, so "1", "yes", empty text or
        // null all give false.
        result = Boolean.parseBoolean(soapDocument.getString("TelMeSavePasswordResult"));
    }

    @Override
    public String getNameSpace()
    {
        return "TelMeSavePasswordResponse";
    }

    public boolean getResult()
    {
        return result;
    }
}
