/*
 * Reads a user list from MTM_UserReadList, sending one JSON string as the parameter json. The
 * reply arrives as raw JSON text, with no parsing in this class. It is posted with what 0 to the
 * handler that this class keeps alongside the one passed to the base class.
 */
package com.alrolin.peoplehours.telme.http.v2.requests.implementations;

import android.os.Handler;
import android.os.Message;

import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.Messenger_UsersListResponse;

import java.util.HashMap;
import java.util.Map;

public class Messenger_UsersListRequest extends SoapRequest<Messenger_UsersListResponse> {
	private static final String ENDPOINT = "MTM_UserReadList";
	private final String json;
	private final Handler handler;
	
	public Messenger_UsersListRequest(String json, Handler handler) {
		super(Messenger_UsersListResponse.class, handler, ENDPOINT);
		this.json = json;
		this.handler = handler;
	}

	@Override
	public void onRequestComplete(Messenger_UsersListResponse response) {
		String responseJsonString = response.getJsonString();
		Message msg = Message.obtain(handler, 0, responseJsonString);
		handler.sendMessage(msg);
	}

	@Override
	public Map<String, Object> getRequestParameters() {
		return new HashMap<String, Object>() {{
			// The JSON is forwarded as given; an empty or malformed string is not checked here.
			put("json", json);
		}};
	}

}
