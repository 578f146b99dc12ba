/*
 * Holds the raw MTM_GroupRequestResult JSON; getJsonString also parses it with Gson and pushes the
 * group list into staticData.
 */
package com.alrolin.peoplehours.telme.http.v2.responses.implementations;

import com.alrolin.peoplehours.telme.http.v2.responses.SoapResponse;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocument;
import com.alrolin.peoplehours.telme.messenger.GroupsView.GroupJson;
import com.alrolin.peoplehours.telme.messenger.staticData;
import com.google.gson.Gson;

public class Messenger_GroupResponse extends SoapResponse {
    private final String jsonString;

    public Messenger_GroupResponse(SoapDocument soapDocument) {
        super(soapDocument);

        jsonString = this.getObject().getString("MTM_GroupRequestResult");

    }

    @Override
    public String getNameSpace() {
        return "MTM_GroupRequestResponse";
    }

    public String getJson() {
        return jsonString;
    }

    public String getJsonString() {
        // Parsing happens on every call, not in the constructor. Malformed JSON, or the null that
        // Gson returns for the text null, throws inside the try and is ignored, so the stored
        // group list stays unchanged, as it does when no group is present.
        try {
            GroupJson groupJson = new Gson().fromJson(jsonString, GroupJson.class);
            if (groupJson.getGroup() != null) {
                staticData.Companion.setGroupList(groupJson.getGroup());
            }
        } catch (Exception e) {
        }


        if (!jsonString.equals("null")) {
            return "true";
        } else {
            return "null";
        }
    }
}
