/*
 * Wraps the reply to the TelMeGetMessage call by handing the document to SoapResponse; the class
 * exposes nothing beyond the namespace it reports.
 */
package com.alrolin.peoplehours.telme.http.v2.responses.implementations;

import com.alrolin.peoplehours.telme.http.v2.responses.SoapResponse;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocument;
import com.alrolin.peoplehours.telme.messaging.objects.MessageDetail;

public class MessageDataResponse extends SoapResponse {
    public MessageDataResponse(SoapDocument soapDocument) {
        super(soapDocument);
        MessageDetail messageDetail = new MessageDetail();
    }

    @Override
    public String getNameSpace() {
        return "TelMeGetMessage";
    }

}
