/*
 * Wraps the equipment-list SOAP reply. The constructor copies the TelMeEquipmentListResult string
 * from the base-class object once, and getJsonString returns it untouched.
 */
package com.alrolin.peoplehours.telme.http.v2.responses.implementations;

import com.alrolin.peoplehours.telme.http.v2.responses.SoapResponse;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocument;

public class EquipmentInfoResponse
     extends SoapResponse
{
    private final String jsonString;

    public EquipmentInfoResponse(SoapDocument doc)
    {
        super(doc);

        // Taken once, after super(doc) has run. The getter never reads the document again.
        jsonString = getObject().getString("TelMeEquipmentListResult");
    }

    @Override
    public String getNameSpace()
    {
        return "TelMeEquipmentListResponse";
    }

    // Returns a json string.
    public String getJsonString()
    {
        return jsonString;
    }
}
