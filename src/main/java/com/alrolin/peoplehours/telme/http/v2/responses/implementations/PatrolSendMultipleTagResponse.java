/*
 * Reads the result of sending several tags at once. The constructor records the TIR_Success text
 * and, when present and non-empty, the TIR_Exception text from the result element's direct
 * children. getJsonString gives the exception text priority over the outcome.
 */
package com.alrolin.peoplehours.telme.http.v2.responses.implementations;

import com.alrolin.peoplehours.telme.http.v2.responses.SoapResponse;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocument;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class PatrolSendMultipleTagResponse extends SoapResponse {

    private String outcome;
    private String exception = null;

    public PatrolSendMultipleTagResponse(SoapDocument soapDocument) {
        super(soapDocument);

        Element root = getSoapDocument().getElement("TelMeSendTagInfoMultipleResult");

        NodeList rootNodes = root.getChildNodes();
        int rootNodeCount = root.getChildNodes().getLength();

        for (int i = 0; i < rootNodeCount; i++) {
            Node node = rootNodes.item(i);

            if (node.getNodeName().equalsIgnoreCase("TIR_Success")) {
                // TIR_Success has no empty check, so it needs text for this read.
                outcome = node.getChildNodes().item(0).getNodeValue();
            }

            if (node.getNodeName().equalsIgnoreCase("TIR_Exception")) {
                // An empty TIR_Exception has no text child, so exception stays null and the
                // success outcome is reported instead.
                if (node.getChildNodes().item(0) != null) {
                    exception = node.getChildNodes().item(0).getNodeValue();
                }
            }
        }
    }

    @Override
    public String getNameSpace() {
        return "TelMeSendTagInfoMultipleResponse";
    }

    public String getJsonString() {
        // For example, outcome "false" with exception "Tag not found" returns "Tag not found";
        // with no exception text it returns "false".
        if (exception != null){
            return exception;
        }
        return outcome;
    }
}
