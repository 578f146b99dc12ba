/*
 * Holds the duty call list reply as the raw string read from the namespace object during
 * construction, returned unchanged by getJsonString.
 */
package com.alrolin.peoplehours.telme.http.v2.responses.implementations;

import com.alrolin.peoplehours.telme.http.v2.responses.SoapResponse;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocument;

public class DutiesResponse extends SoapResponse {
    private final String jsonString;

    public DutiesResponse(SoapDocument soapDocument) {
        super(soapDocument);

        // Stored unparsed. Decoding the JSON is left to whoever calls getJsonString.
        jsonString = getObject().getString("TelMeDutyCallListForDutyResult");
    }

    @Override
    public String getNameSpace() {
        return "TelMeDutyCallListForDutyResponse";
    }

    public String getJsonString() {
        return jsonString;
    }
}
