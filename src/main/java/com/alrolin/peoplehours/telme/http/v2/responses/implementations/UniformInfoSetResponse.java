/*
 * Keeps the TelMeUniformSetResult string from a uniform-update reply, returned unchanged by
 * getJsonString.
 */
package com.alrolin.peoplehours.telme.http.v2.responses.implementations;

import com.alrolin.peoplehours.telme.http.v2.responses.SoapResponse;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocument;

public class UniformInfoSetResponse extends SoapResponse
{
	private final String jsonString;
    public UniformInfoSetResponse(SoapDocument soapDocument)
    {
        super(soapDocument);
        // The string is read through getObject() rather than getSoapDocument(), as
        // UniformInfoResponse also does.
        jsonString = getObject().getString("TelMeUniformSetResult");
    }

    public String getNameSpace()
    {
        return "TelMeUniformSetResponse";
    }

    public String getJsonString()
    {
    	return jsonString;
    }
}
