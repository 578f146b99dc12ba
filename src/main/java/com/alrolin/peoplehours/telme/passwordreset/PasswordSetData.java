/*
 * Parses a JSON reply into two string fields and exposes them as key/value pairs; each constructor
 * call also becomes the shared instance that getInstance returns.
 */
package com.alrolin.peoplehours.telme.passwordreset;

import org.json.JSONException;
import org.json.JSONObject;

public class PasswordSetData {
    private String USR_IsCreated, USR_Returned;
    private static PasswordSetData passwordSetDataInstance;

    public PasswordSetData(String passwordSetDataJSONString) {
        try {
            JSONObject passwordSetDataJSON = new JSONObject(passwordSetDataJSONString);

            this.USR_IsCreated = passwordSetDataJSON.getString("USR_IsCreated");
            this.USR_Returned = passwordSetDataJSON.getString("USR_Returned");

        }catch (JSONException e) {
        }
        // Runs even when parsing fails, leaving any field not yet read as null.
        passwordSetDataInstance = this;
    }

    public static PasswordSetData getInstance() {
        return passwordSetDataInstance;
    }

    /**
     * Returns a new two-row array on each call, e.g. {{"USR_IsCreated", value}, {"USR_Returned",
     * value}}.
     */
    public String[][] getPasswordSetData() {
        String[][] gHData = {
                {"USR_IsCreated", USR_IsCreated},
                {"USR_Returned", USR_Returned},
        };

        return gHData;
    }
}
