/*
 * Parses one JSON object of nine uniform sizes into String fields and hands them out as a
 * label/value table. The constructor reads the keys Chest through Gloves in order; on bad JSON or
 * the first missing key org.json throws, the exception is ignored, and that field and every later
 * one stay null.
 */
package com.alrolin.peoplehours.telme.uniform;

import org.json.JSONException;
import org.json.JSONObject;

public class UniformData {
    /**
     * Filled only by setInstance; getInstance returns null until then, and the constructor never
     * sets it.
     */
    private static UniformData uniformDataInstance;

    private String UD_Chest;
    private String UD_Waist;
    private String UD_InsideLeg;
    private String UD_Collar;
    private String UD_Shoes;
    private String UD_Coat;
    private String UD_Cap;
    private String UD_Dress;
    private String UD_Gloves;

    /**
     * A reply without UD_Collar keeps Chest, Waist and InsideLeg and leaves the other six fields
     * null.
     */
    public UniformData(String jsonString) {

        try {
            JSONObject jsonObj = new JSONObject(jsonString);

            UD_Chest = jsonObj.getString("UD_Chest");
            UD_Waist = jsonObj.getString("UD_Waist");
            UD_InsideLeg = jsonObj.getString("UD_InsideLeg");
            UD_Collar = jsonObj.getString("UD_Collar");
            UD_Shoes = jsonObj.getString("UD_Shoes");
            UD_Coat = jsonObj.getString("UD_Coat");
            UD_Cap = jsonObj.getString("UD_Cap");
            UD_Dress = jsonObj.getString("UD_Dress");
            UD_Gloves = jsonObj.getString("UD_Gloves");

        } catch (JSONException e) {

        }

    }

    public static UniformData getInstance() {
        return uniformDataInstance;
    }

    public static void setInstance(UniformData uniformData) {
        uniformDataInstance = uniformData;
    }

    /**
     * Builds a new array on each call. The row order, Chest first and Gloves last, fixes the index
     * used for the edit field ids in Uniform and the msgBody order that setUniformInfo sends.
     */
    public String[][] getUniformData() {

        String[][] uniformSizes = {        {"Chest Size", UD_Chest },
                {"Waist Size", UD_Waist},
                {"Inside Leg", UD_InsideLeg},
                {"Collar size", UD_Collar},
                {"Shoes", UD_Shoes },
                {"Coat", UD_Coat},
                {"Cap", UD_Cap},
                {"Dress", UD_Dress},
                {"Gloves", UD_Gloves} };

        return uniformSizes;
    }

}
