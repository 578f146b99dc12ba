/*
 * Turns the JSON text under TelMeEmployeeCreateResponse into an ECResponseData and records its
 * duty id in the shared UtilsStorage. Parsing takes two steps: the text becomes a JsonObject
 * through JsonUtil's Gson, then a plain Gson maps that tree onto the data class. The getters read
 * from the result and fall back to fixed values when it is null.
 */
package com.alrolin.peoplehours.telme.http.v2.responses.implementations;

import com.alrolin.peoplehours.telme.duties.EmployeeCreate.ECResponseData;
import com.alrolin.peoplehours.telme.duties.EmployeeCreate.TCBranch;
import com.alrolin.peoplehours.telme.http.v2.responses.SoapResponse;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocument;
import com.alrolin.peoplehours.telme.util.JsonUtil;
import com.alrolin.peoplehours.telme.util.UtilsStorage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

public class TelMeEmployeeCreateResponse extends SoapResponse
{
    private ECResponseData responseData;
    private String Success;
    private String Exception;

    public TelMeEmployeeCreateResponse(SoapDocument soapDocument)
    {
        super(soapDocument);

        String jsonResult = getSoapDocument().getString("TelMeEmployeeCreateResponse");
        JsonObject jsonObjectStep1 = JsonUtil.getGsonInstance().fromJson(jsonResult, JsonObject.class);

        Gson gson = new Gson();
        // Any failure is only printed. responseData may then be null, and the getters below
        // then return empty values.
        try {
            // These steps run in order. If setDefaultVisibility or reading TCDutyCreateResponse
            // throws, the duty id is not stored, although responseData stays set.
            responseData = gson.fromJson(jsonObjectStep1, ECResponseData.class);
            responseData.setDefaultVisibility();

            // The duty id goes into the UtilsStorage singleton, where it outlives this response
            // object.
            UtilsStorage.mUtilsStorage.setEmployeeCreateDutyId(responseData.TCDutyCreateResponse.DutyId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getNameSpace()
    {
        return "TelMeEmployeeCreateResponse";
    }

    public ECResponseData getResponseData() {
        return responseData;
    }

    public Boolean getSuccess() {
        // A failed parse reports Boolean.FALSE; otherwise the value comes straight from the parsed
        // data.
        return responseData == null ? Boolean.FALSE : responseData.Success;
    }

    public String getException() {
        return responseData == null ? null : responseData.Exception;
    }

    public ArrayList<TCBranch> getPosts()
    {
        // When responseData is null the caller gets a new empty list; otherwise the data object's
        // own list is returned.
        return responseData == null ? new ArrayList<TCBranch>() : responseData.TCPostsResponse;
    }
}
