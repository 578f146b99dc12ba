package com.alrolin.peoplehours.telme.employee;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EmployeeRoles {

    public EmployeeRoles() {

    }

    /*
     *		Build a list of role names (ERRoleName, as the log-on reply names them) from the JSON array
     */
    public List<String> EmployeeRolesList(JSONArray jsonarray) {
        List<String> AL = null;
        // a null array gives a null list
        if (jsonarray != null) {
            AL = new ArrayList<String>();
            int i = 0;
            while (i < jsonarray.length()) {
                try {
                    // An element that is not an object, or has no role name, is skipped.
                    JSONObject jsonobject = jsonarray.getJSONObject(i);
                    AL.add(jsonobject.getString("ERRoleName"));
                } catch (JSONException e) {
                }
                i++;
            }
        }
        return AL;
    }
}
