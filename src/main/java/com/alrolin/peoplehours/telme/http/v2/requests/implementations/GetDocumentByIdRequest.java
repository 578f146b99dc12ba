/*
 * Fetches one document by numeric id and type from TelMeGetDocumentById and passes the document
 * string from the response to the handler with what 0. docType is forwarded unchanged, and the
 * response's getDocument value, not a JSON string, is what reaches the handler.
 */
package com.alrolin.peoplehours.telme.http.v2.requests.implementations;

import android.os.Handler;
import android.os.Message;

import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.GetDocumentByIdResponse;

import java.util.HashMap;
import java.util.Map;

public class GetDocumentByIdRequest extends SoapRequest<GetDocumentByIdResponse> {
    private static final String ENDPOINT = "TelMeGetDocumentById";

    private final String company;
    private final int DocumentId;
    private final Handler handler;
    private final String docType;

    public GetDocumentByIdRequest(String company, int DocumentId, Handler handler, String docType) {
        super(GetDocumentByIdResponse.class, handler, ENDPOINT);
        this.company = company;
        this.DocumentId = DocumentId;
        this.handler = handler;
        this.docType = docType;
    }

    /**
     * method is executed when request is completed and successful
     *
     * @param response
     */
    @Override
    public void onRequestComplete(GetDocumentByIdResponse response) {
        // getDocument is read instead of getJsonString; the handler receives whatever text form
        // the response class produces for the document.
        String strResult = response.getDocument();
        Message msg = Message.obtain(handler, 0, strResult);
        handler.sendMessage(msg);
    }

    @Override
    public Map<String, Object> getRequestParameters() {
        return new HashMap<String, Object>() {{
            // This operation names the company parameter company rather than lcomp, and also takes
            // documentId and docType.
            put("company", company);
            put("documentId", DocumentId);
            put("docType", docType);
        }};
    }
}
