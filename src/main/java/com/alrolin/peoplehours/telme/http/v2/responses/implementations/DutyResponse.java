/*
 * Wraps the premises-read-for-duty SOAP reply. The constructor pulls the
 * TelMePremisesReadForDutyResult string from the base-class object once, and getJsonString hands
 * it back unchanged.
 */
package com.alrolin.peoplehours.telme.http.v2.responses.implementations;

import com.alrolin.peoplehours.telme.http.v2.responses.SoapResponse;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocument;

public class DutyResponse
     extends SoapResponse
{
    private final String jsonString;

    public DutyResponse(SoapDocument doc)
    {
        super(doc);

        // Read once, right after super(doc). Later calls return this stored string without going
        // back to the document.
        jsonString = getObject().getString("TelMePremisesReadForDutyResult");
    }

    @Override
    public String getNameSpace()
    {
        return "TelMePremisesReadForDutyResponse";
    }

    // Returns a json string.
    public String getJsonString()
    {
        return jsonString;
    }
}
