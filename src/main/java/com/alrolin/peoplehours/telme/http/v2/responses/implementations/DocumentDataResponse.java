/*
 * Carries the premises document reply as one string read straight from the SOAP document during
 * construction. getBinaryString returns that string unchanged.
 */
package com.alrolin.peoplehours.telme.http.v2.responses.implementations;

import com.alrolin.peoplehours.telme.http.v2.responses.SoapResponse;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocument;

public class DocumentDataResponse extends SoapResponse {
        private final String binaryString;

    public DocumentDataResponse(SoapDocument soapDocument) {
        super(soapDocument);

        // The string is read from the whole document, not from the namespace object.
        binaryString = getSoapDocument().getString("TelMeBranchGetDocumentForPremisesResult");
    }

    public String getBinaryString() {
        return binaryString;
    }

    @Override
    public String getNameSpace() {
        return "TelMeBranchGetDocumentForPremisesResponse";
    }
}
