package com.alrolin.peoplehours.telme.http.v2.responses.implementations;

import com.alrolin.peoplehours.telme.http.v2.responses.SoapResponse;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocument;
import com.alrolin.peoplehours.telme.util.JsonUtil;
import com.google.gson.JsonObject;

public class TakeMessageResponse extends SoapResponse
{
	private final String Success;
    private final String Exception;

    public TakeMessageResponse(SoapDocument soapDocument)
    {
        super(soapDocument);

        String result = getSoapDocument().getString("TelMeTakeMessageJsonResponse");
        JsonObject jsonObject = JsonUtil.getGsonInstance().fromJson(result,JsonObject.class);

        // A missing key makes get return null, and toString then throws. A JSON null gives the
        // text "null".
        Success = jsonObject.get("Success").toString(); //it is JsonPrimitive! TODO remove quotes ("")
        Exception = jsonObject.get("Exception").toString(); //same as above
    }

    @Override
    public String getNameSpace()
    {
        return "TelMeTakeMessageJsonResponse";
    }

	public String getSuccess()
	{
		return Success;
	}

	public String getException()
	{
		return Exception;
	}
}
