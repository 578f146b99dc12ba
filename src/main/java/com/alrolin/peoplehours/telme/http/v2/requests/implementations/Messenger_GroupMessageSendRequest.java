/*
 * Sends a JSON string built by the caller to MTM_GroupMessageSend as the single parameter json,
 * and hands the server's JSON reply back as a string. The same handler goes to the base class and
 * is also kept here. onRequestComplete posts a message to that kept copy with what 0 and the reply
 * string as obj.
 */
package com.alrolin.peoplehours.telme.http.v2.requests.implementations;

import android.os.Handler;
import android.os.Message;

import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.Messenger_GroupMessageSendResponse;

import java.util.HashMap;
import java.util.Map;

public class Messenger_GroupMessageSendRequest extends SoapRequest<Messenger_GroupMessageSendResponse> {
	private static final String ENDPOINT = "MTM_GroupMessageSend";
	private final String json;
	private final Handler handler;
	
	public Messenger_GroupMessageSendRequest(String json, Handler handler) {
		super(Messenger_GroupMessageSendResponse.class, handler, ENDPOINT);
		this.json = json;
		this.handler = handler;
	}

	@Override
	public void onRequestComplete(Messenger_GroupMessageSendResponse response) {
		String responseJsonString = response.getJsonString();
		// Message.obtain sets the handler as the target, and sendMessage then queues it; a null
		// handler throws at sendMessage instead of dropping the reply.
		Message msg = Message.obtain(handler, 0, responseJsonString);
		handler.sendMessage(msg);
	}

	@Override
	public Map<String, Object> getRequestParameters() {
		return new HashMap<String, Object>() {{
			put("json", json);
		}};
	}

}
