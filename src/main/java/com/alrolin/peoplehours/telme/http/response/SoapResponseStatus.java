/*
 * Marks whether a SOAP call returned a body (OK) or threw (FAIL).
 */
package com.alrolin.peoplehours.telme.http.response;

public enum SoapResponseStatus {
	OK,
	FAIL;
}
