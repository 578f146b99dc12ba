/*
 * Reads the duty broadcast reply. The raw JSON result from the namespace object is parsed with
 * org.json into success, exception and list strings, which callers then fetch through the getters.
 */
package com.alrolin.peoplehours.telme.http.v2.responses.implementations;

import com.alrolin.peoplehours.telme.http.v2.responses.SoapResponse;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocument;

import org.json.JSONObject;

public class BroadcastedDutiesResponse extends SoapResponse {
    private final String jsonString;
    private String Success;
    private String Exception;
    private String BroadcastList;


    public BroadcastedDutiesResponse(SoapDocument soapDocument) {
        super(soapDocument);
        jsonString = getObject().getString("TelMeDutyBroadcastResult");

        // The keys are read in order. For example, a missing BDR_Exception leaves Success set
        // while Exception and BroadcastList stay null. The error is only printed and is not
        // rethrown.
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            Success  = jsonObject.getString("BDR_Success");
            Exception  = jsonObject.getString("BDR_Exception");
            BroadcastList = jsonObject.getString("BDR_List");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getNameSpace() {
        return "TelMeDutyBroadcastResponse";
    }

    /**
     * The BDR_List value is kept as its raw string for the caller to decode.
     */
    public String getBroadcastListString() {
        return this.BroadcastList;
    }

    public String getBroadcastSuccessString() {
        return this.Success;
    }

    public String getBroadcastExceptionString() {
        return this.Exception;
    }
}
