/*
 * Parses one employee qualification from a JSON object, or builds one from given values, and turns
 * a JSON array into a list of them. Dates stay as the strings given. Parsing stops at the first
 * missing or mistyped key, keeping the values read so far and the field defaults for the rest.
 */
package com.alrolin.peoplehours.telme.employee;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EmployeeQualificationData {

    /**
     * Defaults of 0 and empty strings remain for any key that is not read.
     */
    private int employeeId = 0;
    private int qualificationId = 0;
    private String description = "";
    private String startDate = "";
    private String endDate = "";
    private int levelAttained = 0;

    public EmployeeQualificationData() {

    }

    public EmployeeQualificationData(JSONObject jsonobject) {
        try {
            // Keys are read in this order; if QualificationId is absent, employeeId is set and all
            // later fields keep their defaults.
            employeeId = jsonobject.getInt("EmployeeId");
            qualificationId = jsonobject.getInt("QualificationId");
            description = jsonobject.getString("Description");
            startDate = jsonobject.getString("StartDate");
            endDate = jsonobject.getString("EndDate");
            levelAttained = jsonobject.getInt("LevelAttained");
        } catch (JSONException e) {
        }
    }

    public EmployeeQualificationData(int employeeId, int qualificationId, String description, String startDate,
                                     String endDate, int levelAttained) {
        this.employeeId = employeeId;
        this.qualificationId = qualificationId;
        this.description = description;
        this.startDate = startDate;
        this.endDate = endDate;
        this.levelAttained = levelAttained;
    }

    /*
     *		Build a list of qualifications from the JSON array
     */
    public List<EmployeeQualificationData> EmployeeQualificationDataList(JSONArray jsonarray) {
        // Uses no instance state, so any instance, even one made with the empty constructor, can
        // build the list.
        List<EmployeeQualificationData> AL = null;
        // a null array gives a null list
        if (jsonarray != null) {
            AL = new ArrayList<EmployeeQualificationData>();
            int i = 0;
            // An element that is not a JSON object is skipped, so the list can be shorter than the
            // array; elements with bad keys still give partly filled entries, and an empty array
            // gives an empty list.
            while (i < jsonarray.length()) {
                try {
                    JSONObject jsonobject = jsonarray.getJSONObject(i);
                    EmployeeQualificationData EQ = new EmployeeQualificationData(jsonobject);
                    AL.add(EQ);
                } catch (JSONException e) {
                }
                i++;
            }
        }
        return AL;
    }

    public int getEmployeeId() {
        return employeeId;
    }

    public int getQualificationId() {
        return qualificationId;
    }

    public String getDescription() {
        return description;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getLevelAttained() {
        return levelAttained;
    }
}
