/*
 * Turns the TelMeGetMessageListResult element into EmployeeMessage objects and stores them in the
 * shared tmdata.messageItems list, replacing whatever the previous call left there. Each element
 * child gives one message from its MIid, MItype, MItitle and MImessage values, in document order.
 */
package com.alrolin.peoplehours.telme.http.v2.responses.implementations;

import com.alrolin.peoplehours.telme.http.v2.responses.SoapResponse;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocument;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocumentObject;
import com.alrolin.peoplehours.telme.messaging.objects.EmployeeMessage;
import com.alrolin.peoplehours.telme.tmdata;

import java.util.ArrayList;

import org.w3c.dom.Element;

public class MessageListResponse extends SoapResponse {
    public MessageListResponse(SoapDocument soapDocument) {
        super(soapDocument);
        // The old list is emptied before a new one is assigned, so any code still holding the
        // previous list sees it empty.
        if (tmdata.messageItems != null) {
            tmdata.messageItems.clear();
        }
        tmdata.messageItems = new ArrayList<>();
        // A result element with no element children leaves an empty list.
        Element dataElement = getSoapDocument().getElement("TelMeGetMessageListResult");

        for (int i = 0; i < dataElement.getChildNodes().getLength(); i++) {
            // Only element children of the result are read; other nodes are skipped.
            if (!(dataElement.getChildNodes().item(i) instanceof Element)) {
                continue;
            }
            Element element = (Element) dataElement.getChildNodes().item(i);
            SoapDocumentObject object = this.getSoapDocument().getObjectFromElement(element);
            EmployeeMessage messageItem = new EmployeeMessage(object.getInteger("MIid"), object.getString("MItype"), object.getString("MItitle"),
                    object.getString("MImessage"));
            tmdata.messageItems.add(messageItem);
        }
    }

    @Override
    public String getNameSpace() {
        return "TelMeGetMessageListResponse";
    }

}
