/*
 * Uploads one photo for an incident detail to TelMeRegisterIncidentDocumentAsString. The image is
 * sent as a Base64 string together with the company, the incident detail id and the document name.
 * The response's JSON string is forwarded to the handler with what 0.
 */
package com.alrolin.peoplehours.telme.http.v2.requests.implementations;

import android.os.Handler;
import android.os.Message;

import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.IncidentPhotoResponse;

import java.util.HashMap;
import java.util.Map;

public class IncidentPhotoRequest extends SoapRequest<IncidentPhotoResponse> {
    private static final String ENDPOINT = "TelMeRegisterIncidentDocumentAsString";

    private final String company;
    private final int incidentDetailID;
    private final String documentName;
    /**
     * Arrives already Base64-encoded from the caller and is sent as lDocumentBody with no further
     * encoding here, so a large image makes a large request body.
     */
    private final String photoBase64;
    private final Handler handler;

    public IncidentPhotoRequest(String company, int incidentDetailID, String documentName, String photoBase64, Handler handler) {
        super(IncidentPhotoResponse.class, handler, ENDPOINT);
        this.company = company;
        this.incidentDetailID = incidentDetailID;
        this.documentName = documentName;
        this.photoBase64 = photoBase64;
        this.handler = handler;
    }

    /**
     * method is executed when request is completed and successful
     *
     * @param response
     */
    @Override
    public void onRequestComplete(IncidentPhotoResponse response) {
        // The handler receives the server's reply text unparsed.
        String strResult = response.getJsonString();
        Message msg = Message.obtain(handler, 0, strResult);
        handler.sendMessage(msg);
    }

    @Override
    public Map<String, Object> getRequestParameters() {
        return new HashMap<String, Object>() {{
            put("lcomp", company);
            // The photo's metadata travels as lIncidentDetailId and lDocumentName, and the body as
            // lDocumentBody.
            put("lIncidentDetailId", incidentDetailID);
            put("lDocumentName", documentName);
            put("lDocumentBody", photoBase64);
        }};
    }
}
