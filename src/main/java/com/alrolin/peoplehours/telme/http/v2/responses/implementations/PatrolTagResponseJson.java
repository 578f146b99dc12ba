/*
 * Reads the text of the TIR_Success child of the TelMeSendTagInfoJsonResult element and hands it
 * back as the outcome string from getJsonString.
 */
package com.alrolin.peoplehours.telme.http.v2.responses.implementations;

import com.alrolin.peoplehours.telme.http.v2.responses.SoapResponse;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocument;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class PatrolTagResponseJson extends SoapResponse
{
	private String outcome;
	
    public PatrolTagResponseJson(SoapDocument soapDocument)
    {
        super(soapDocument);
        
        Element result=this.getSoapDocument().getElement("TelMeSendTagInfoJsonResult");
        NodeList nodes=result.getChildNodes();
        int length= result.getChildNodes().getLength();
        // Names are matched ignoring case. If several children match, the last one wins, and if
        // none match, outcome stays null.
        for(int i=0;i<length ;i++){
        	Node node = nodes.item(i);
        	if(node.getNodeName().equalsIgnoreCase("TIR_Success")){
        		// The first child of TIR_Success is taken as its text node.
        		outcome = node.getChildNodes().item(0).getNodeValue();
        	}
        }
    }

    public String getNameSpace()
    {
        return "TelMeSendTagInfoJsonResponse";
    }

    public String getJsonString()
    {
        return this.outcome;
    }
}
