/*
 * Holds the raw MTM_UserReadListResult JSON; getJsonString parses it with Gson into UsersJson and
 * stores its users list in staticData.
 */
package com.alrolin.peoplehours.telme.http.v2.responses.implementations;

import com.alrolin.peoplehours.telme.http.v2.responses.SoapResponse;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocument;
import com.alrolin.peoplehours.telme.messenger.UsersJson;
import com.alrolin.peoplehours.telme.messenger.staticData;
import com.google.gson.Gson;

public class Messenger_UsersListResponse extends SoapResponse {
    private final String jsonString;

    public Messenger_UsersListResponse(SoapDocument soapDocument) {
        super(soapDocument);

        jsonString = this.getObject().getString("MTM_UserReadListResult");

    }

    @Override
    public String getNameSpace() {
        return "MTM_UserReadListResponse";
    }

    public String getJson() {
        return jsonString;
    }

    public String getJsonString() {
        try {
            // Runs on each call. Gson returns null for the text null, which the check skips, and
            // malformed JSON is ignored. Unlike the group reply, the users list is stored even
            // when it is null.
            UsersJson usersJson = new Gson().fromJson(jsonString, UsersJson.class);
            if (usersJson != null) {
                staticData.Companion.setUsersList(usersJson.getUsersList());
            }
        } catch (Exception e) {
        }

        // The result is "true" unless the raw text is exactly "null".
        if (!jsonString.equals("null")) {
            return "true";
        } else {
            return "null";
        }
    }
}
