/*
 * Reads the broadcast duty confirmation reply. The result string from the namespace object is kept
 * as raw JSON, then parsed with org.json to pull out the success and exception values.
 */
package com.alrolin.peoplehours.telme.http.v2.responses.implementations;

import com.alrolin.peoplehours.telme.http.v2.responses.SoapResponse;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocument;

import org.json.JSONObject;

public class BroadcastDutyConfirmationResponse extends SoapResponse {
    private final String jsonString;
    private String Success;
    private String Exception;
    private String BroadcastList;


    public BroadcastDutyConfirmationResponse(SoapDocument soapDocument) {
        super(soapDocument);
        jsonString = getObject().getString("TelMeBroadcastDutyConfirmationResult");

        // A parse failure or a missing or non-string key is printed and swallowed, so construction
        // still completes. The keys are read in order: if BDCR_Success fails, both values stay
        // null; if only BDCR_Exception fails, Success is kept.
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            Success  = jsonObject.getString("BDCR_Success");
            Exception  = jsonObject.getString("BDCR_Exception");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getNameSpace() {
        return "TelMeBroadcastDutyConfirmationResponse";
    }

    public String getJsonString() {
        return jsonString;
    }

    public String getSuccess() {
        return Success;
    }
    public String getException() {
        return Exception;
    }

}
