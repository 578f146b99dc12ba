/*
 * Fetches one document of a branch's premises from TelMeBranchGetDocumentForPremises as a binary
 * string and routes it to either the normal Handler or an offline Handler. The superclass receives
 * both handlers, the offline one wrapped in a HandlerCount. onRequestComplete reads them back
 * through the inherited srHandler and srOfflineHandler fields.
 */
package com.alrolin.peoplehours.telme.http.v2.requests.implementations;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.alrolin.peoplehours.telme.R;
import com.alrolin.peoplehours.telme.duties.Duty;
import com.alrolin.peoplehours.telme.http.v2.requests.HandlerCount;
import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.DocumentDataResponse;

import java.util.HashMap;
import java.util.Map;

public class DocumentDataRequest extends SoapRequest<DocumentDataResponse> {

    private static final String ENDPOINT = "TelMeBranchGetDocumentForPremises";
    private final int premisesId, branchId, documentId;
    private final String company;
    private final Duty dutyActivity;

    public DocumentDataRequest(int premisesId, int branchId, int documentId, String company, Duty dutyActivity, Handler handler, Handler OfflineSRhandler)
    {
        // The offline handler is wrapped before it is passed on; the wrapper's isTestOffline state
        // later decides where the reply goes.
        super(DocumentDataResponse.class, handler,new HandlerCount(OfflineSRhandler), ENDPOINT);
        this.premisesId = premisesId;
        this.branchId = branchId;
        this.documentId = documentId;
        this.company = company;
        this.dutyActivity = dutyActivity;
        // Toast.makeText needs a Context and a thread with a Looper, so Duty is a Context and this
        // constructor must run on such a thread, typically the UI thread. The toast appears when
        // the request is created, before any reply.
        Toast.makeText(dutyActivity, R.string.docFetch, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRequestComplete(DocumentDataResponse response) {
        String documentBinaryString = response.getBinaryString();
        // In test-offline mode only the offline wrapper's Handler gets the document; otherwise
        // only srHandler does. Both messages use code 0 with the string as obj.
        if(srOfflineHandler.isTestOffline())
        {
            Message msg = Message.obtain(srOfflineHandler.getHandler(), 0, documentBinaryString);
            srOfflineHandler.getHandler().sendMessage(msg);
        }
        else{
            Message msg = Message.obtain(srHandler, 0, documentBinaryString);
            srHandler.sendMessage(msg);
        }
    }

    @Override
    public Map<String, Object> getRequestParameters() {
        return new HashMap<String, Object>() {{
            put("premisesId", premisesId);
            // The ints are autoboxed, and branchId goes out under the name branchID.
            put("branchID", branchId);
            put("documentId", documentId);
            put("company", company);
        }};
    }
}
