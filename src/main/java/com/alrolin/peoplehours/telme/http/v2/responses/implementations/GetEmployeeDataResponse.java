package com.alrolin.peoplehours.telme.http.v2.responses.implementations;

import com.alrolin.peoplehours.telme.http.v2.responses.SoapResponse;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocument;
import com.alrolin.peoplehours.telme.manager.Employee;
import com.alrolin.peoplehours.telme.tmdata;
import com.google.gson.Gson;

public class GetEmployeeDataResponse
     extends SoapResponse
{
    private final String jsonString;

    public GetEmployeeDataResponse(SoapDocument doc)
    {
        super(doc);

        jsonString = getObject().getString("TelMeEmployeeDetailsReadResult");
    }

    @Override
    public String getNameSpace()
    {
        return "TelMeEmployeeDetailsReadResponse";
    }

    /**
     * Raw result text, with no parsing and no side effect.
     */
    public String getJson(){
        return jsonString;
    }
    // Stores the parsed employee and reports whether a result was returned.
    public String getJsonString()
    {
        try
        {
            Gson gson = new Gson();
            Employee employee = gson.fromJson(jsonString, Employee.class);
            // Gson returns null for the text "null", so tmdata.searchedEmployee keeps its earlier
            // value in that case.
            if(employee!=null)
            tmdata.searchedEmployee = employee;

        }
        catch (Exception e)
        {
            // Unparseable result: report no result.
            return "null";
        }

        // An exact "null" result, or text Gson failed to parse, gives "null". Any other text
        // gives "true".
        if(!jsonString.equals("null"))
        return "true";
        else
        return "null";
    }
}
