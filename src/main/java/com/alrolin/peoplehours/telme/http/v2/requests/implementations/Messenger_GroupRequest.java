/*
 * Passes a caller-supplied JSON string to MTM_GroupRequest under the key json, and returns the
 * server's reply as a string. The handler given to the constructor is stored locally as well as in
 * the base class. onRequestComplete posts to the stored copy with what 0 and the reply text as
 * obj.
 */
package com.alrolin.peoplehours.telme.http.v2.requests.implementations;

import android.os.Handler;
import android.os.Message;

import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.Messenger_GroupResponse;

import java.util.HashMap;
import java.util.Map;

public class Messenger_GroupRequest extends SoapRequest<Messenger_GroupResponse> {
	private static final String ENDPOINT = "MTM_GroupRequest";
	private final String json;
	private final Handler handler;
	
	public Messenger_GroupRequest(String json, Handler handler) {
		super(Messenger_GroupResponse.class, handler, ENDPOINT);
		this.json = json;
		this.handler = handler;
	}

	@Override
	public void onRequestComplete(Messenger_GroupResponse response) {
		String responseJsonString = response.getJsonString();
		Message msg = Message.obtain(handler, 0, responseJsonString);
		handler.sendMessage(msg);
	}

	@Override
	public Map<String, Object> getRequestParameters() {
		// Double-brace initialisation creates a new anonymous HashMap subclass on each call, so
		// every call returns a fresh map that also refers to this request.
		return new HashMap<String, Object>() {{
			put("json", json);
		}};
	}

}
