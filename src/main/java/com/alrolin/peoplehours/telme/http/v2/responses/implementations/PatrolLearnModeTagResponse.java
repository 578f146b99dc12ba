/*
 * Parses the result of sending tag info with a type: the constructor flattens
 * TelMeSendTagInfoWithTypeResult through XmlUtil.ReadXml into a name-to-value map and hands it to
 * TagInfoResponse, which getResponseObject returns.
 */
package com.alrolin.peoplehours.telme.http.v2.responses.implementations;

import com.alrolin.peoplehours.telme.http.v2.responses.SoapResponse;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocument;
import com.alrolin.peoplehours.telme.patrol.TagInfoResponse;
import com.alrolin.peoplehours.telme.util.XmlUtil;

import java.util.HashMap;

public class PatrolLearnModeTagResponse extends SoapResponse {

    private final int exceptionFound = 0;
    public TagInfoResponse tir = null;

    public PatrolLearnModeTagResponse(SoapDocument soapDocument) {
        super(soapDocument);

        // The element returned here is not kept. Only the map built on the next line feeds tir.
        getSoapDocument().getElement("TelMeSendTagInfoWithTypeResult");
        HashMap<String, String> soapResult = new XmlUtil().ReadXml(getSoapDocument(), "TelMeSendTagInfoWithTypeResult");
        // tir is public and set only here, so callers can read it directly or through
        // getResponseObject.
        tir = new TagInfoResponse(soapResult);
    }

    @Override
    public String getNameSpace() {
        return "0Response";
    }

    public TagInfoResponse getResponseObject() {
        return tir;
    }

}
