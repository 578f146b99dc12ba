/*
 * Reads an incident-registration reply into the static incident_detail shared by all instances.
 * The constructor resets that detail and then handles the result element by its child count. One
 * child is a bare value, several children are scanned for incident id, detail id and company, and
 * none records an error. getJsonString returns the shared detail, so it shows the most recently
 * constructed response.
 */
package com.alrolin.peoplehours.telme.http.v2.responses.implementations;

import com.alrolin.peoplehours.telme.http.v2.responses.SoapResponse;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocument;
import com.alrolin.peoplehours.telme.incident.Incident_Detail;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class IncidentResponse
     extends SoapResponse
{
    /**
     * Static, so every response shares it. Each new response replaces it with a fresh
     * detail, so values from earlier responses do not carry over.
     */
    public static Incident_Detail incident_detail = new Incident_Detail();

    public IncidentResponse(SoapDocument doc)
    {
        super(doc);

        // Replaced at the start of each construction, so values parsed for an earlier response are
        // dropped.
        incident_detail = new Incident_Detail();

        doc.getObjectFromElement(doc.getElement("TelMeRegisterIncidentResult"));


        Element element = doc.getElement("TelMeRegisterIncidentResult");

        NodeList nodeList = element.getChildNodes();
        int size = element.getChildNodes().getLength();

        // One child means a bare text value. The detail then keeps the defaults of its fresh
        // instance, and only the case with no children sets id_error.
        if(size == 1)
        {
            boolean result= nodeList.item(0).getNodeValue().equalsIgnoreCase("true");
        }
        else if(size > 1)
        {
            // Only the three tags below are matched, case-insensitively; all other children are
            // ignored.
            for (int i =0; i<size;i++)
            {
                Node node = nodeList.item(i);

                if(node.getNodeName().equalsIgnoreCase("ID_IncidentId"))
                {
                    // A non-numeric value such as "abc" throws NumberFormatException, and its
                    // message goes into id_error. An empty element has no first child, so the call
                    // fails and that message is stored instead. The id keeps its default in both
                    // cases, and when several fields fail the last message wins.
                    try
                    {
                        incident_detail.id_incidentid = Integer.parseInt(node.getFirstChild().getNodeValue());
                    }
                    catch(Exception e)
                    {
                        incident_detail.id_error = e.getMessage();
                    }
                }
                else if(node.getNodeName().equalsIgnoreCase("ID_IncidentDetailId"))
                {
                    try
                    {
                        incident_detail.id_incidentdetailid = Integer.parseInt(node.getFirstChild().getNodeValue());
                    }
                    catch(Exception e)
                    {
                        incident_detail.id_error = e.getMessage();
                    }
                }
                else if(node.getNodeName().equalsIgnoreCase("ID_Company"))
                {
                    try
                    {
                        // A string needs no conversion, so only an empty element with no first
                        // child can fail here.
                        incident_detail.id_company = node.getFirstChild().getNodeValue();
                    }
                    catch(Exception e)
                    {
                        incident_detail.id_error = e.getMessage();
                    }
                }
                continue;
            }
            if(incident_detail.id_incidentid != 0 && incident_detail.id_company !=null)
            {
                int sss = incident_detail.id_incidentid;
            }
        }
        else
            incident_detail.id_error = "Something has gone wrong";
    }

    @Override
    public String getNameSpace()
    {
        return "TelMeRegisterIncidentResponse";
    }
    /**
     * Returns the static detail as it is at call time. If another IncidentResponse was built after
     * this one, the caller gets that newer detail.
     */
    public Incident_Detail getJsonString()
    {
        return incident_detail;
    }
}
