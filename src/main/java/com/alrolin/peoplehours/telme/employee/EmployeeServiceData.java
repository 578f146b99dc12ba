/*
 * Holds one employee's service record, built from values or parsed from a JSON object, and turns a
 * JSON array into a list of records. Start, finish and modification times stay as strings; hours
 * are doubles, and the event limits are stored as doubles although they are read as ints.
 */
package com.alrolin.peoplehours.telme.employee;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EmployeeServiceData {
    private int employeeId;
    private String start;
    private String finish;
    private int PIN;
    private String staffNumber;
    private String employeeServiceRef;
    private String modifiedBy;
    private String modifiedAt;
    private double minHours;
    private double maxHours;
    private double minEvents;
    private double maxEvents;
    private int averagedOverWeeks;
    private int payGroupId;

    /**
     * Leaves every field at its Java default: 0, 0.0 or null.
     */
    public EmployeeServiceData() {
    }

    /*		Primary Constructor			*/
    public EmployeeServiceData(int employeeId, String start, String finish, int PIN, String staffNumber,
                               String employeeServiceRef, String modifiedBy, String modifiedAt, double minHours,
                               double maxHours, int minEvents, int maxEvents, int averagedOverWeeks, int payGroupId) {
        this.employeeId = employeeId;
        this.start = start;
        this.finish = finish;
        this.PIN = PIN;
        this.staffNumber = staffNumber;
        this.employeeServiceRef = employeeServiceRef;
        this.modifiedBy = modifiedBy;
        this.modifiedAt = modifiedAt;
        this.minHours = minHours;
        this.maxHours = maxHours;
        // The int event limits widen to double, so 5 is stored and later returned as 5.0.
        this.minEvents = minEvents;
        this.maxEvents = maxEvents;
        this.averagedOverWeeks = averagedOverWeeks;
        this.payGroupId = payGroupId;
    }

    /* 	Secondary Constructor - takes a JSONObject		*/
    public EmployeeServiceData(JSONObject jsonobject) {
        try {
            // Reading stops at the first missing or mistyped key; fields read before it keep their
            // values and later ones keep their defaults, so a record without PIN has employeeId,
            // start and finish but a null staffNumber.
            employeeId = jsonobject.getInt("EmployeeId");
            start = jsonobject.getString("Start");
            finish = jsonobject.getString("Finish");
            PIN = jsonobject.getInt("PIN");
            staffNumber = jsonobject.getString("StaffNumber");
            employeeServiceRef = jsonobject.getString("EmployeeServiceRef");
            modifiedBy = jsonobject.getString("ModifiedBy");
            modifiedAt = jsonobject.getString("ModifiedAt");
            minHours = jsonobject.getDouble("MinHours");
            maxHours = jsonobject.getDouble("MaxHours");
            // getInt truncates a decimal such as 3.7 to 3, and the result then widens to 3.0.
            minEvents = jsonobject.getInt("MinEvents");
            maxEvents = jsonobject.getInt("MaxEvents");
            averagedOverWeeks = jsonobject.getInt("AveragedOverWeeks");
            payGroupId = jsonobject.getInt("PayGroupId");
        } catch (JSONException e) {
        }
    }

    /*
     *		Build a list of service records from the JSON array
     */
    public List<EmployeeServiceData> EmployeeServiceDataList(JSONArray jsonarray) {
        // Uses no instance state, so any instance, including one made with the empty constructor,
        // can build the list.
        List<EmployeeServiceData> AL = null;
        // a null array gives a null list
        if (jsonarray != null) {
            int i = 0;
            AL = new ArrayList<EmployeeServiceData>();
            // Elements that are not JSON objects are skipped, while elements with bad keys still
            // give partly filled records, so only skipped elements make the list shorter than the
            // array.
            while (i < jsonarray.length()) {
                try {
                    JSONObject jsonobject = jsonarray.getJSONObject(i);
                    EmployeeServiceData ES = new EmployeeServiceData(jsonobject);
                    AL.add(ES);
                } catch (JSONException e) {
                }
                i++;
            }
        }
        return AL;
    }

    //Getters-Start------------------------------------
    public int getEmployeeId() {
        return employeeId;
    }

    public String getStart() {
        return start;
    }

    public String getFinish() {
        return finish;
    }

    public String getStaffNumber() {
        return staffNumber;
    }

    public double getMinHours() {
        return minHours;
    }

    public double getMaxHours() {
        return maxHours;
    }

    /**
     * Event limits come back as doubles even though they always come from int values.
     */
    public double getMinEvents() {
        return minEvents;
    }

    public double getMaxEvents() {
        return maxEvents;
    }

    public int getAveragedOverWeeks() {
        return averagedOverWeeks;
    }

    public int getPayGroupId() {
        return payGroupId;
    }
}
