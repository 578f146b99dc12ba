/*
 * Asks the "TelMeGetWebLinks" operation for the web links of one branch and passes the links from
 * the reply to a Handler as msg.obj.
 */
package com.alrolin.peoplehours.telme.http.v2.requests.implementations;

import android.os.Handler;
import android.os.Message;

import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.WebLinksResponse;
import com.alrolin.peoplehours.telme.tmdata;

import java.util.HashMap;
import java.util.Map;

public class WebLinksRequest extends SoapRequest<WebLinksResponse> {
    private static final String ENDPOINT = "TelMeGetWebLinks";

    private final int branchId;

    private final Handler handler;

    public WebLinksRequest(int branchId, Handler h) {

        super(WebLinksResponse.class, h, ENDPOINT);
        this.branchId = branchId;
        this.handler = h;
    }

    @Override
    public void onRequestComplete(WebLinksResponse response) {
        // what stays 0, and only getWebLinks() is sent, not the whole response.
        Message msg = Message.obtain(handler);
        msg.obj = response.getWebLinks();
        handler.sendMessage(msg);
    }

    @Override
    public Map<String, Object> getRequestParameters() {
        return new HashMap<String, Object>(){{
            // The company id is read from tmdata each time the map is built rather than captured
            // in the constructor, so it reflects the value at request time.
            put("lcomp", tmdata.getCompanyId());
            put("branchID", branchId);
        }};
    }
}
