/*
 * Asks the TelMeGetMessage endpoint for one message by company code and message id. On completion
 * it only signals the handler with an empty message whose what is 0. The response object is never
 * passed on, so the receiver learns only that the call finished.
 */
package com.alrolin.peoplehours.telme.http.v2.requests.implementations;

import android.os.Handler;
import android.os.Message;

import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.MessageDataResponse;

import java.util.HashMap;
import java.util.Map;

public class MessageDataRequest extends SoapRequest<MessageDataResponse> {
	private final String company;
	private final int messageId;
	
	public MessageDataRequest(String company, int messageId, Handler completionHandler) {
		super(MessageDataResponse.class, completionHandler, "TelMeGetMessage");
		this.company = company;
		this.messageId = messageId;
	}

	@Override
	public void onRequestComplete(MessageDataResponse response) {
		// With no handler set, the completion is dropped without any signal.
		if (this.srHandler != null) {
			Message m = Message.obtain(this.srHandler, 0);
			this.srHandler.sendMessage(m);
		}
	}
	
	@Override
	public Map<String, Object> getRequestParameters() {
		return new HashMap<String, Object>() {{
			put("lcomp", company);
			put("messageId", messageId);
		}};
	}

}
