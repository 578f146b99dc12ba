/*
 * Reports the user's response to a duty call to the TelMeTakeCallID service and forwards the typed
 * reply to the caller's Handler with code 2. Company and user come from the shared tmdata state
 * and are read when the parameters are built. The call-specific values are fixed at construction.
 */
package com.alrolin.peoplehours.telme.http.v2.requests.implementations;

import android.os.Handler;
import android.os.Message;

import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.DoCallResponse;
import com.alrolin.peoplehours.telme.tmdata;

import java.util.HashMap;
import java.util.Map;

public class DoCallRequest extends SoapRequest<DoCallResponse> {

    private static final String ENDPOINT = "TelMeTakeCallID";
    private final String callerId;
    private final String callSource;
    private final int dutyCallId;
    private final int pin;
    private final int sin;
    private final String callType;
    private final Handler callHandler;

    public DoCallRequest(String callSource, String callerId, int dutyCallId, String callType, int pin, int sin, Handler handler) {
        super(DoCallResponse.class, handler, ENDPOINT);
        this.callHandler = handler;
        this.callerId = callerId;
        this.callSource = callSource;
        this.dutyCallId = dutyCallId;
        this.callType = callType;
        this.pin = pin;
        this.sin = sin;
    }


    @Override
    public void onRequestComplete(DoCallResponse obj) {
        // With a null Handler the reply is dropped without notice.
        if (callHandler != null) {
            Message msg = Message.obtain();
            msg.obj = obj;
            msg.what = 2;
            callHandler.sendMessage(msg);
        }
    }

    @Override
    public Map<String, Object> getRequestParameters() {
        return new HashMap<String, Object>() {{
            put("lcomp", tmdata.getCompanyId());
            put("callSource", callSource);
            // Numeric ids go out as decimal strings, e.g. pin 1234 becomes "1234", matching the
            // text form of the other fields.
            put("dutyCallId", Integer.toString(dutyCallId));
            put("PIN", Integer.toString(pin));
            put("SIN", Integer.toString(sin));
            // The callType argument is sent under the name callResponse.
            put("callResponse", callType);
            put("CallerId", callerId);
            // The user is read when the parameters are built, not at construction.
            put("luser", tmdata.lsGetUser());
        }};
    }
}
