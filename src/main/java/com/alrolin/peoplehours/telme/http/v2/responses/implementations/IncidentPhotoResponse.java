/*
 * Reads the success outcome of an incident-document upload reply. The constructor scans the
 * children of the TelMeRegisterIncidentDocumentAsStringResult element for IDD_Success, and
 * getJsonString returns that text.
 */
package com.alrolin.peoplehours.telme.http.v2.responses.implementations;

import com.alrolin.peoplehours.telme.http.v2.responses.SoapResponse;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocument;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class IncidentPhotoResponse
    extends SoapResponse
{
    /**
     * Stays null when no IDD_Success child is present.
     */
    private String outcome;

    public IncidentPhotoResponse(SoapDocument doc)
    {
        super(doc);

        Element element = ((Element)doc.getElement("TelMeRegisterIncidentDocumentAsStringResult"));
        NodeList nodeList = element.getChildNodes();
        int size = element.getChildNodes().getLength();
        for(int i = 0; i<size; i++)
        {
            Node node = nodeList.item(i);

            // Takes the node value of the first child of IDD_Success, i.e. its text. If the tag
            // appears more than once, the last occurrence wins.
            if(node.getNodeName().equalsIgnoreCase("IDD_Success"))
                outcome= node.getChildNodes().item(0).getNodeValue();
        }
    }

    @Override
    public String getNameSpace()
    {
        return "TelMeRegisterIncidentDocumentAsStringResponse";
    }

    /**
     * Returns the plain outcome text, not JSON, or null when no IDD_Success child was found.
     */
    public String getJsonString()
    {
        return outcome;
    }
}
