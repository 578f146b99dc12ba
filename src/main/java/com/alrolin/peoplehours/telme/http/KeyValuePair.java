package com.alrolin.peoplehours.telme.http;

/**
 * One named parameter of a kSOAP request, added to the request in list order.
 */
public class KeyValuePair {
	private final String key;
	private final String value;

	public KeyValuePair(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}
}
