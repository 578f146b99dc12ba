/*
 * Wraps the employee-details-update SOAP reply. The constructor keeps the raw result string and
 * tries to read its "exception" and "status" values as JSON. getJsonString reduces the raw text to
 * "true" or "null" according to whether it contains "ok".
 */
package com.alrolin.peoplehours.telme.http.v2.responses.implementations;

import com.alrolin.peoplehours.telme.http.v2.responses.SoapResponse;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocument;

import org.json.JSONObject;

public class EmployeeDetailsUpdateResponse
     extends SoapResponse
{
    private final String jsonString;
    /**
     * These fields belong to this response only. A failed parse leaves them null.
     */
    private String Exception;
    private String Status;

    public EmployeeDetailsUpdateResponse(SoapDocument doc)
    {
        super(doc);

        getSoapDocument().getElement("TelMeEmployeeDetailsUpdateResult");
        jsonString = getObject().getString("TelMeEmployeeDetailsUpdateResult");

        // JSONObject.getString throws when a key is missing, and the catch below swallows it. A
        // bare reply such as Ok is not JSON, so both fields stay null. Valid JSON that has
        // "exception" but lacks "status" sets Exception and leaves Status null.
        try
        {
            JSONObject jsonObject = new JSONObject(jsonString);
            Exception = jsonObject.getString("exception");
            Status = jsonObject.getString("status");
        }
        catch (Exception e)
        {
                // fail silently example response Ok.
        }
    }

    @Override
    public String getNameSpace()
    {
        return "TelMeEmployeeDetailsUpdateResponse";
    }

    public String getException()
    {
        return Exception;
    }

    public String getStatus()
    {
        return Status;
    }

    public String getJsonString()
    {
        // contains is case-sensitive. Text holding lower-case "ok" gives "null", while "OK" or
        // "Ok" alone gives "true".
        if(!jsonString.contains("ok"))
        {
            return "true";
        }
        return "null";
    }
}
