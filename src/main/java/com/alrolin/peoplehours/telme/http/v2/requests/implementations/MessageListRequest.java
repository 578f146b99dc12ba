package com.alrolin.peoplehours.telme.http.v2.requests.implementations;

import android.os.Handler;
import android.os.Message;

import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.MessageListResponse;
import com.alrolin.peoplehours.telme.util.MsVars;

import java.util.HashMap;
import java.util.Map;

public class MessageListRequest extends SoapRequest<MessageListResponse> {
	private final String company, listType;
	private final int employeeId;
	private final Handler completionHandler;
	
	public MessageListRequest(String company, int employeeId, String listType, Handler completionHandler) {
		super(MessageListResponse.class, completionHandler, "TelMeGetMessageList");
		this.company = company;
		this.employeeId = employeeId;
		// The list type is kept as asked ("live", "saved", ...) for the reply to the screen.
		this.listType = listType;
		this.completionHandler = completionHandler;
	}

	/**
	 * Message.obtain() has no target; sendMessage sets it. Only the list type goes out in obj,
	 * wrapped in MsVars, so the receiver knows which list was loaded. Requires a non-null handler.
	 */
	@Override
	public void onRequestComplete(MessageListResponse response) {
		Message msg = Message.obtain();
		msg.obj = new MsVars(listType);
		completionHandler.sendMessage(msg);
	}

	@Override
	public Map<String, Object> getRequestParameters() {
		return new HashMap<String, Object>() {{
			put("lcomp", company);
			put("l_id", employeeId);
			// Any value other than "view" (any case) goes out as "all", so the server only ever
			// sees these two. A null listType throws.
			put("mt", listType.equalsIgnoreCase("view") ? "view" : "all");
		}};
	}
}
