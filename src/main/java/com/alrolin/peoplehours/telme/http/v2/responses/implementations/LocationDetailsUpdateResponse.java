/*
 * Wraps the location-details-update SOAP reply. The constructor keeps the
 * TelMeLocationDetailsUpdateResult string, and getJsonString reduces it to "true" or "null"
 * according to whether it contains "ok".
 */
package com.alrolin.peoplehours.telme.http.v2.responses.implementations;

import com.alrolin.peoplehours.telme.http.v2.responses.SoapResponse;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocument;

public class LocationDetailsUpdateResponse
     extends SoapResponse
{
    private final String jsonString;

    public LocationDetailsUpdateResponse(SoapDocument doc)
    {
        super(doc);

        jsonString = getObject().getString("TelMeLocationDetailsUpdateResult");
    }

    @Override
    public String getNameSpace()
    {
        return "TelMeLocationDetailsUpdateResponse";
    }

    public String getJsonString()
    {
        // The case-sensitive contains check means a result holding "ok" gives "null", while "OK"
        // or any text without "ok" gives "true".
        if(!jsonString.contains("ok"))
        {
            return "true";
        }
        return "null";
    }
}
