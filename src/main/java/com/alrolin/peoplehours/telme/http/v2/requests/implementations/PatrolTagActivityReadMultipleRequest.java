/*
 * Sends a batch of tag reads for one company to "TelMeTagActivityReadMultiple" and posts the raw
 * JSON reply string as message 0 to the handler given at construction. Its parameters match
 * PatrolSendMultipleTagRequest; only the endpoint differs.
 */
package com.alrolin.peoplehours.telme.http.v2.requests.implementations;

import android.os.Handler;
import android.os.Message;

import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.PatrolTagActivityReadMultipleResponse;

import java.util.HashMap;
import java.util.Map;

public class PatrolTagActivityReadMultipleRequest extends SoapRequest<PatrolTagActivityReadMultipleResponse> {

    private final String lcomp;
    /**
     * Encoded by the caller and sent untouched; nothing here builds or validates the list.
     */
    private final String tagDataList;
    private final Handler handler;

    private static final String ENDPOINT = "TelMeTagActivityReadMultiple";

    public PatrolTagActivityReadMultipleRequest(String lcomp, String tagDataList, Handler handler) {
        super(PatrolTagActivityReadMultipleResponse.class, handler, ENDPOINT);
        this.lcomp = lcomp;

        this.tagDataList = tagDataList;
        this.handler = handler;
    }

    @Override
    public void onRequestComplete(PatrolTagActivityReadMultipleResponse response) {
        // The reply stays undecoded, so the receiver casts obj to String.
        String jsonString = response.getJsonString();
        Message msg = Message.obtain(handler, 0, jsonString);
        handler.sendMessage(msg);
    }

    @Override
    public Map<String, Object> getRequestParameters() {
        return new HashMap<String, Object>() {
            {
                put("lcomp", lcomp);
                // Sent under "tagInfoList", the same key the multiple-tag send uses.
                put("tagInfoList", tagDataList);
            }
        };
    }
}
