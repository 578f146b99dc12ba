/*
 * Sends a JSON query to TelMeDocumentForDutyReadList and delivers either the returned document
 * list or the error text to the caller's Handler. The JSON string is passed through unchanged
 * under a single parameter.
 */
package com.alrolin.peoplehours.telme.http.v2.requests.implementations;

import android.os.Handler;
import android.os.Message;

import com.alrolin.peoplehours.telme.documents.Document;
import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.DocumentForDutyReadListResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DocumentForDutyReadListRequest extends SoapRequest<DocumentForDutyReadListResponse> {

    String json;
    Handler handler;

    public DocumentForDutyReadListRequest(String json, Handler handler) {
        super(DocumentForDutyReadListResponse.class,handler,"TelMeDocumentForDutyReadList");
        this.json = json;
        this.handler = handler;
    }

    @Override
    public void onRequestComplete(DocumentForDutyReadListResponse response) {

        // "true", in any letter case, gives what 1 with the List<Document>; every other value
        // gives what 0 with the exception text, so the receiver must switch on what before casting
        // obj.
        if(response.getSuccess().equalsIgnoreCase("true")) {
            List<Document> list = response.getDocuments();
            Message msg = Message.obtain(handler,1,list);
            handler.sendMessage(msg);
        }
        else{
            String exception = response.getException();
            Message msg = Message.obtain(handler,0,exception);
            handler.sendMessage(msg);
        }
    }

    @Override
    public Map<String, Object> getRequestParameters() {
        return new HashMap<String, Object>() {{
            // The string is sent as given; building the query is left to the caller.
            put("json", json);
        }};
    }
}
