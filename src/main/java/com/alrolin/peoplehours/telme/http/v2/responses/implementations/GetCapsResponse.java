/*
 * Wraps the get-caps SOAP reply. The constructor reads the TelMeGetCapsResult string from the
 * base-class object once, and getJsonString returns that string unchanged.
 */
package com.alrolin.peoplehours.telme.http.v2.responses.implementations;

import com.alrolin.peoplehours.telme.http.v2.responses.SoapResponse;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocument;

public class GetCapsResponse
     extends SoapResponse
{
    private final String jsonString;

    public GetCapsResponse(SoapDocument doc)
    {
        super(doc);

        // Read once, after super(doc). Repeated getter calls return this same value.
        jsonString = getObject().getString("TelMeGetCapsResult");
    }

    @Override
    public String getNameSpace()
    {
        return "TelMeGetCapsResponse";
    }

    // Returns a json string.
    public String getJsonString()
    {
        return jsonString;
    }
}
