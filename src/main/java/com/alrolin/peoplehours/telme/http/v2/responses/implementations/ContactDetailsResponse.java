/*
 * Holds the branch control room details reply as the raw string read from the namespace object
 * during construction.
 */
package com.alrolin.peoplehours.telme.http.v2.responses.implementations;

import com.alrolin.peoplehours.telme.http.v2.responses.SoapResponse;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocument;

public class ContactDetailsResponse extends SoapResponse {
    private final String detailsResult;

    public ContactDetailsResponse(SoapDocument soapDocument) {
        super(soapDocument);
        // The value is stored unparsed, and getDetailsResult returns it as is.
        detailsResult = getObject().getString("TelMeBranchControlRoomDetailsResult");
    }

    @Override
    public String getNameSpace() {
        return "TelMeBranchControlRoomDetailsResponse";
    }

    public String getDetailsResult() {
        return detailsResult;
    }
}
