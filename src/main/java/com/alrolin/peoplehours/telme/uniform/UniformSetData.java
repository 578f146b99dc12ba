/*
 * Parses a JSON save reply holding USR_IsCreated and USR_Returned into two strings and returns
 * them as a 2×2 key/value table. A parse failure is ignored and leaves fields null; a missing
 * USR_IsCreated also leaves USR_Returned null, since that key is read second.
 */
package com.alrolin.peoplehours.telme.uniform;

import org.json.JSONException;
import org.json.JSONObject;

public class UniformSetData {

    private static UniformSetData uniformSetDataInstance;

    private String USR_IsCreated;
    private String USR_Returned;

    public UniformSetData(String jsonString) {

        try {
            JSONObject jsonObj = new JSONObject(jsonString);

            USR_IsCreated = jsonObj.getString("USR_IsCreated");
            USR_Returned = jsonObj.getString("USR_Returned");

        } catch (JSONException e) {

        }

    }

    public static UniformSetData getInstance() {
        return uniformSetDataInstance;
    }

    public static void setInstanceSend(UniformSetData uniformSetData) {
        uniformSetDataInstance = uniformSetData;
    }


    /**
     * Row 1 column 1 is USR_Returned, the cell that Uniform.UniformSetHandler compares with the
     * text "null".
     */
    public String[][] getUniformData() {

        String[][] uniformSizes = { {"USR_IsCreated", USR_IsCreated },
                {"USR_Returned", USR_Returned}};

        return uniformSizes;
    }

}
