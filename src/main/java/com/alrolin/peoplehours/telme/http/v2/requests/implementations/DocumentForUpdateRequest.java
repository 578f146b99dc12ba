/*
 * Posts a document update to TelMeDocumentForDutyUpdate and returns either the resulting document
 * list or the error text to the caller's Handler. It follows the same reply pattern as the
 * read-list request, except that its payload is a JSONObject.
 */
package com.alrolin.peoplehours.telme.http.v2.requests.implementations;

import android.os.Handler;
import android.os.Message;

import com.alrolin.peoplehours.telme.documents.Document;
import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.DocumentForUpdateResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class DocumentForUpdateRequest extends SoapRequest<DocumentForUpdateResponse> {

    JSONObject json;
    Handler handler;

    public DocumentForUpdateRequest(JSONObject json, Handler handler) {
        super(DocumentForUpdateResponse.class,handler,"TelMeDocumentForDutyUpdate");
        this.json = json;
        this.handler = handler;
    }

    @Override
    public void onRequestComplete(DocumentForUpdateResponse response) {

        // "true", in any letter case, gives what 1 with the List<Document>; any other value gives
        // what 0 with the exception text as obj.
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
            // The JSONObject itself is put in the map, not its string form, so its serialization
            // happens wherever the map is consumed.
            put("json", json);
        }};
    }
}
