/*
 * Keeps the raw TelMeServerLocationsResult string from a server-locations reply, read once in the
 * constructor and returned unchanged by getResultString.
 */
package com.alrolin.peoplehours.telme.http.v2.responses.implementations;

import com.alrolin.peoplehours.telme.http.v2.responses.SoapResponse;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocument;

public class ServerLocationsResponse extends SoapResponse
{
    private final String resultString;

    public ServerLocationsResponse(SoapDocument soapDocument)
    {
        super(soapDocument);
        // The string is read through getSoapDocument(), after super has taken the document.
        resultString = getSoapDocument().getString("TelMeServerLocationsResult");
    }

    @Override
    public String getNameSpace()
    {
        return "TelMeServerLocationsResponse";
    }

    public String getResultString()
    {
        return resultString;
    }
}
