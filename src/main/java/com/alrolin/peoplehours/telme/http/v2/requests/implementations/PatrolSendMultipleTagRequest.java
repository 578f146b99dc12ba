/*
 * Sends a batch of tag records for one company to "TelMeSendTagInfoMultiple" in a single call. It
 * posts the raw JSON reply string as message 0 to the handler given at construction.
 */
package com.alrolin.peoplehours.telme.http.v2.requests.implementations;

import android.os.Handler;
import android.os.Message;

import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.PatrolSendMultipleTagResponse;

import java.util.HashMap;
import java.util.Map;

public class PatrolSendMultipleTagRequest extends SoapRequest<PatrolSendMultipleTagResponse> {

    private final String lcomp;
    /**
     * Already encoded by the caller; this class passes it through unchanged and neither builds nor
     * checks its format.
     */
    private final String tagDataList;
    private final Handler handler;

    private static final String ENDPOINT = "TelMeSendTagInfoMultiple";

    public PatrolSendMultipleTagRequest(String lcomp, String tagDataList, Handler handler) {
        super(PatrolSendMultipleTagResponse.class, handler, ENDPOINT);
        this.lcomp = lcomp;

        this.tagDataList = tagDataList;
        this.handler = handler;
    }

    @Override
    public void onRequestComplete(PatrolSendMultipleTagResponse response) {
        String jsonString = response.getJsonString();
        // The receiver gets the reply as a String in obj and parses it itself.
        Message msg = Message.obtain(handler, 0, jsonString);
        handler.sendMessage(msg);
    }

    @Override
    public Map<String, Object> getRequestParameters() {
        return new HashMap<String, Object>() {
            {
                put("lcomp", lcomp);
                // The batch goes out under the key "tagInfoList", not under the field name.
                put("tagInfoList", tagDataList);
            }
        };
    }
}
