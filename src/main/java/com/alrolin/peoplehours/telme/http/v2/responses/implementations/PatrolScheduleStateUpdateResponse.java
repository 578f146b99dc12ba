/*
 * Reports whether a patrol schedule state update succeeded. The constructor looks for TIR_Success
 * among the direct children of the result element and records "true" or "false", and getJsonString
 * turns anything else into "false".
 */
package com.alrolin.peoplehours.telme.http.v2.responses.implementations;

import com.alrolin.peoplehours.telme.http.v2.responses.SoapResponse;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocument;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class PatrolScheduleStateUpdateResponse extends SoapResponse{

    private String success;

    public PatrolScheduleStateUpdateResponse(SoapDocument soapDocument) {
        super(soapDocument);

        Element root = getSoapDocument().getElement("TelMePatrolScheduleStateUpdateResult");

        NodeList rootNodes = root.getChildNodes();
        int rootNodeCount = root.getChildNodes().getLength();

        for (int i = 0; i < rootNodeCount; i++) {
            Node node = rootNodes.item(i);

            if (node.getNodeName().equalsIgnoreCase("TIR_Success")) {
                // The comparison is exact and case-sensitive, so "True" or " true" matches neither
                // branch and success keeps its previous value.
                if (node.getChildNodes().item(0).getNodeValue().equals("false")) {
                    success = "false";
                }

                if (node.getChildNodes().item(0).getNodeValue().equals("true")) {
                    success = "true";
                }
            }

        }
    }

    @Override
    public String getNameSpace() {
        return "TelMePatrolScheduleStateUpdateResponse";
    }

    public String getJsonString() {
        // success stays null when the response carries no TIR_Success
        if ("true".equals(success)){
            return "true";
        }

        return "false";
    }
}
