package com.alrolin.peoplehours.telme.http.response;

/**
 * Reply of a kSOAP call: the raw response XML and whether the call worked.
 */
public class SoapResponse {
	private final String response;
	private final SoapResponseStatus responseStatus;

	public SoapResponse(String response, SoapResponseStatus responseStatus) {
		this.response = response;
		this.responseStatus = responseStatus;
	}

	public String getResponse() {
		return response;
	}

	public SoapResponseStatus getResponseStatus() {
		return responseStatus;
	}
}
