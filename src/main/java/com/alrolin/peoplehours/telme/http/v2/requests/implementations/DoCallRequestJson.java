/*
 * Sends a whole call description, already serialized by the caller into one string, to
 * TelMeTakeCallJson. The reply is forwarded to the Handler in the same shape DoCallRequest uses,
 * and only the company comes from tmdata.
 */
package com.alrolin.peoplehours.telme.http.v2.requests.implementations;

import android.os.Handler;
import android.os.Message;

import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.DoCallResponse;
import com.alrolin.peoplehours.telme.tmdata;

import java.util.HashMap;
import java.util.Map;

public class DoCallRequestJson extends SoapRequest<DoCallResponse> {

    private static final String ENDPOINT = "TelMeTakeCallJson";
    private final String lcallInfo;
    private final Handler callHandler;

    public DoCallRequestJson(String lcallInfo, Handler handler) {
        super(DoCallResponse.class, handler, ENDPOINT);
        this.callHandler = handler;
        this.lcallInfo = lcallInfo;
    }


    @Override
    public void onRequestComplete(DoCallResponse obj) {
        // With a null Handler the reply is dropped without notice.
        if (callHandler != null) {
            Message msg = Message.obtain();
            msg.obj = obj;
            // Code 2 with a DoCallResponse object matches DoCallRequest, so one Handler can serve
            // both requests.
            msg.what = 2;
            callHandler.sendMessage(msg);
        }
    }

    @Override
    public Map<String, Object> getRequestParameters() {
        return new HashMap<String, Object>() {{
            put("lcomp", tmdata.getCompanyId());
            put("lcallInfo", lcallInfo);
        }};
    }
}
