/*
 * Reduces a multiple tag activity read result to one outcome string. The string is either the
 * TIR_Success text or "Exception: " followed by the TIR_Exception text, whichever element comes
 * later among the result's direct children.
 */
package com.alrolin.peoplehours.telme.http.v2.responses.implementations;

import com.alrolin.peoplehours.telme.http.v2.responses.SoapResponse;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocument;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class PatrolTagActivityReadMultipleResponse extends SoapResponse{

    private String outcome;

    public PatrolTagActivityReadMultipleResponse(SoapDocument soapDocument) {
        super(soapDocument);
        Element root = getSoapDocument().getElement("TelMeTagActivityReadMultipleResult");

        NodeList rootNodes = root.getChildNodes();
        int rootNodeCount = root.getChildNodes().getLength();

        for (int i = 0; i < rootNodeCount; i++) {
            Node node = rootNodes.item(i);

            if (node.getNodeName().equalsIgnoreCase("TIR_Success")) {
                outcome = node.getChildNodes().item(0).getNodeValue();
            }

            // Both branches write outcome, so document order decides. With TIR_Success before
            // TIR_Exception the result is "Exception: " plus the text, and TIR_Exception must
            // contain text to be read.
            if (node.getNodeName().equalsIgnoreCase("TIR_Exception")) {
                outcome = "Exception: " + node.getChildNodes().item(0).getNodeValue();
            }
        }
    }

    @Override
    public String getNameSpace() {
        return "TelMeTagActivityReadMultipleResponse";
    }

    public String getJsonString() {
        return outcome;
    }
}
