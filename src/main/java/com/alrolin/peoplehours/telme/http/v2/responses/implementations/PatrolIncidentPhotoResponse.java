/*
 * Reads the outcome of registering an incident document. The constructor scans the direct children
 * of TelMePatrolRegisterIncidentDocumentAsStringResult for PIDD_Success and keeps its text, which
 * getJsonString returns unchanged.
 */
package com.alrolin.peoplehours.telme.http.v2.responses.implementations;

import com.alrolin.peoplehours.telme.http.v2.responses.SoapResponse;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocument;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class PatrolIncidentPhotoResponse extends SoapResponse {

    private String outcome;

    public PatrolIncidentPhotoResponse(SoapDocument soapDocument) {
        super(soapDocument);

        Element root = soapDocument.getElement("TelMePatrolRegisterIncidentDocumentAsStringResult");

        NodeList rootNodes = root.getChildNodes();
        int rootNodeCount = root.getChildNodes().getLength();

        for (int i = 0; i < rootNodeCount; i++) {
            Node node = rootNodes.item(i);

            // The name match ignores case. If PIDD_Success appears more than once the last one
            // wins, and if it is absent outcome stays null.
            if (node.getNodeName().equalsIgnoreCase("PIDD_Success")) {
                // item(0) is the element's text child, so the element must contain text for this
                // call to get a value.
                outcome = node.getChildNodes().item(0).getNodeValue();
            }
        }
    }

    @Override
    public String getNameSpace() {
        return "TelMePatrolRegisterIncidentDocumentAsStringResponse";
    }

    public String getJsonString() {
        return outcome;
    }
}
