/*
 * Turns an employee search SOAP result into EmployeeInfo records and publishes them through the
 * static tmdata.empInfoList. The constructor walks down from the result element to each
 * ELR_ListWithPin child, then to each EmployeeInfoWithPin entry under it. It reads that entry's
 * five fields by name and appends one record per entry. Each construction assigns its own list to
 * tmdata, so the most recently built response replaces any earlier one. isListEmpty reads that
 * shared field, not this instance.
 */
package com.alrolin.peoplehours.telme.http.v2.responses.implementations;

import com.alrolin.peoplehours.telme.http.v2.responses.SoapResponse;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocument;
import com.alrolin.peoplehours.telme.patrol.EmployeeInfo;
import com.alrolin.peoplehours.telme.tmdata;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DutyMonitorEmployeeSearchResponse
     extends SoapResponse
{
    /**
     * Filled only by the constructor. The same list object is then assigned to tmdata.empInfoList,
     * so tmdata and this response refer to one list.
     */
    private final List<EmployeeInfo> employeeInfoList = new ArrayList<>();
    
    public DutyMonitorEmployeeSearchResponse(SoapDocument doc)
    {
        super(doc);

        //noinspection ConstantConditions
        Element element = ((Element)getSoapDocument().getElement("TelMeWorkMonitorEmployeeSearchResult"));
        NodeList nodeList = element.getChildNodes();
        int listSize = element.getChildNodes().getLength();
        for (int i = 0; i < listSize; i++)
        {
            Node node = nodeList.item(i);

            // Only ELR_ListWithPin children are searched; text nodes and any other sibling
            // elements are passed over.
            if (node.getNodeName().equalsIgnoreCase("ELR_ListWithPin"))
            {
                NodeList employeeNodeList = node.getChildNodes();
                for(int s = 0; s<employeeNodeList.getLength(); s++)
                {
                    Node employeeNode = employeeNodeList.item(s);
                    if(employeeNode.getNodeName().equalsIgnoreCase("EmployeeInfoWithPin"))
                    {
                        // Each field starts as an empty string, so an entry without EI_PIN still
                        // yields a record whose pin is "". If a field tag repeats inside one
                        // entry, the later value overwrites the earlier one.
                        String firstName= "",lastName = "",shortName = "",employeeId = "",pin="";
                        NodeList fieldNodeList = employeeNode.getChildNodes();
                        for (int j = 0; j < fieldNodeList.getLength(); j++)
                        {
                                Node fieldNode = fieldNodeList.item(j);
                                if (fieldNode.getNodeName().equalsIgnoreCase("EI_FirstName"))
                                    firstName = fieldNode.getTextContent();
                                if (fieldNode.getNodeName().equalsIgnoreCase("EI_LastName"))
                                    lastName = fieldNode.getTextContent();
                                if (fieldNode.getNodeName().equalsIgnoreCase("EI_ShortName"))
                                    shortName = fieldNode.getTextContent();
                                if (fieldNode.getNodeName().equalsIgnoreCase("EI_EmployeeId"))
                                    employeeId = fieldNode.getTextContent();
                                if (fieldNode.getNodeName().equalsIgnoreCase("EI_PIN"))
                                    pin = fieldNode.getTextContent();
                        }
                        // One record per EmployeeInfoWithPin, kept in document order. With zero
                        // entries the list stays empty rather than null.
                        employeeInfoList.add(new EmployeeInfo(firstName,lastName,shortName,employeeId,pin));
                    }
                }
            }
        }

        if(employeeInfoList!=null)
            tmdata.empInfoList = employeeInfoList;

    }

    @Override
    public String getNameSpace()
    {
        return "TelMeWorkMonitorEmployeeSearchReposne";
    }

    public boolean isListEmpty()
    {
        return  tmdata.empInfoList == null;
    }
}
