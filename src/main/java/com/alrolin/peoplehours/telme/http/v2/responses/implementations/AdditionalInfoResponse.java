/*
 * Wraps the additional info reply. It reads one result string from the namespace object during
 * construction and returns it unchanged through getJsonString.
 */
package com.alrolin.peoplehours.telme.http.v2.responses.implementations;

import com.alrolin.peoplehours.telme.http.v2.responses.SoapResponse;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocument;

public class AdditionalInfoResponse extends SoapResponse {
    private final String jsonString;

    public AdditionalInfoResponse(SoapDocument soapDocument) {
        super(soapDocument);
        // Uses the object that the one-argument super call fetched. The string is kept as raw JSON
        // and is not parsed here.
        jsonString = getObject().getString("TelMeAdditionalInfoResult");
    }

    @Override
    public String getNameSpace() {
        return "TelMeAdditionalInfoResponse";
    }

    public String getJsonString() {
        return jsonString;
    }
}
