/*
 * Takes the text of TelMeSendTagInfoJsonResult, which carries JSON, and binds it with Gson into a
 * TagInfoResponseJson that getResponseObject returns.
 */
package com.alrolin.peoplehours.telme.http.v2.responses.implementations;

import com.alrolin.peoplehours.telme.http.v2.responses.SoapResponse;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocument;
import com.alrolin.peoplehours.telme.patrol.TagInfoResponseJson;
import com.google.gson.Gson;

public class PatrolLearnModeTagResponseJson extends SoapResponse {

    private final int exceptionFound = 0;
    public TagInfoResponseJson tir = null;
    private final String jsonString;

    public PatrolLearnModeTagResponseJson(SoapDocument soapDocument) {
        super(soapDocument);
        getSoapDocument().getElement("TelMeSendTagInfoJsonResult");
        // The raw JSON stays in jsonString. Gson's fromJson returns null for null or empty input,
        // in which case tir is null.
        jsonString = soapDocument.getString("TelMeSendTagInfoJsonResult");
        tir = new Gson().fromJson(jsonString, TagInfoResponseJson.class);
    }

    @Override
    public String getNameSpace() {
        return "0Response";
    }

    public TagInfoResponseJson getResponseObject() {
        return tir;
    }

}
