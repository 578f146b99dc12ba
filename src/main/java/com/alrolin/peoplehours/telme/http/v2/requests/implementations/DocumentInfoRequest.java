/*
 * Loads the document list for a branch's premises from TelMeGetBranchDocuments into the shared
 * tmdata.documents. It then pings the inherited srHandler with an empty code 0. The handler given
 * to the constructor is only passed to the superclass and is not kept here.
 */
package com.alrolin.peoplehours.telme.http.v2.requests.implementations;

import android.os.Handler;
import android.os.Message;

import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.DocumentInfoResponse;
import com.alrolin.peoplehours.telme.tmdata;

import java.util.HashMap;
import java.util.Map;

public class DocumentInfoRequest extends SoapRequest<DocumentInfoResponse> {

    private static final String ENDPOINT = "TelMeGetBranchDocuments";
    private final int premisesId, branchId;
    private final String company;

    public DocumentInfoRequest(String company, int premisesId, int branchId, Handler handler) {
        super(DocumentInfoResponse.class, handler, ENDPOINT);
        this.premisesId = premisesId;
        this.company = company;
        this.branchId = branchId;
    }

    @Override
    public void onRequestComplete(DocumentInfoResponse response) {
        // A null list leaves tmdata.documents untouched and sends no message, so the receiver
        // never hears of that reply.
        if(response.getDocuments()!=null) {
            if (tmdata.documents != null) {
                // Clearing empties the old list object itself, so any code still holding that
                // reference sees it empty before the new list replaces it.
                tmdata.documents.clear();
            }
            tmdata.documents = response.getDocuments();
            if (srHandler != null) {
                // The message carries no obj; the receiver reads tmdata.documents instead.
                Message msg = Message.obtain(srHandler, 0);
                srHandler.sendMessage(msg);
            }
        }
    }

    @Override
    public Map<String, Object> getRequestParameters() {
        return new HashMap<String, Object>() {{
            put("lcomp", company);
            put("branchID", branchId);
            put("premisesId", premisesId);
        }};
    }
}
