/*
 * Extracts the Success and Exception members of the JSON text found under
 * TelMeTakeMessageJsonResponse. Each is stored as a plain string and returned by its getter.
 */
package com.alrolin.peoplehours.telme.http.v2.responses.implementations;

import com.alrolin.peoplehours.telme.http.v2.responses.SoapResponse;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocument;
import com.alrolin.peoplehours.telme.util.JsonUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class TakeMessageResponse extends SoapResponse
{
	private final String Success;
    private final String Exception;

    public TakeMessageResponse(SoapDocument soapDocument)
    {
        super(soapDocument);

        String result = getSoapDocument().getString("TelMeTakeMessageJsonResponse");
        // The shared Gson instance from JsonUtil parses the text into a generic tree, so no model
        // class is needed here.
        JsonObject jsonObject = JsonUtil.getGsonInstance().fromJson(result,JsonObject.class);

        Success = asText(jsonObject.get("Success")); //it is JsonPrimitive!
        Exception = asText(jsonObject.get("Exception")); //same as above
    }

    /**
     * A primitive is unwrapped, so JSON true gives "true" and the string "err" gives err without
     * quotes. Objects, arrays and JSON null give their JSON text, for example "null".
     */
    private static String asText(JsonElement element)
    {
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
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
