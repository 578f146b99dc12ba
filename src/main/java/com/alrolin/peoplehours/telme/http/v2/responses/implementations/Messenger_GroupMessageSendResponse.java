/*
 * Keeps the raw MTM_GroupMessageSendResult string from a group message send reply.
 */
package com.alrolin.peoplehours.telme.http.v2.responses.implementations;

import com.alrolin.peoplehours.telme.http.v2.responses.SoapResponse;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocument;

public class Messenger_GroupMessageSendResponse extends SoapResponse {
    private final String jsonString;

    public Messenger_GroupMessageSendResponse(SoapDocument soapDocument) {
        super(soapDocument);

        jsonString = this.getObject().getString("MTM_GroupMessageSendResult");

    }

    @Override
    public String getNameSpace() {
        return "MTM_GroupMessageSendResponse";
    }

    public String getJson() {
        return jsonString;
    }

    public String getJsonString() {
        // Reports "true" for any result other than the literal text "null", and "null" otherwise;
        // the JSON content itself is not inspected.
        if (!jsonString.equals("null")) {
            return "true";
        } else {
            return "null";
        }
    }
}
