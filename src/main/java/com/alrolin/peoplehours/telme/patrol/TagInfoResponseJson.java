package com.alrolin.peoplehours.telme.patrol;

/**
 * The same TIR_ result when the service sends it as JSON text (TelMeSendTagInfoJson); Gson fills
 * the fields by name.
 */
public class TagInfoResponseJson extends TagInfoResponse
	{
	}
