/*
 * Bundles an employee's roles, service record and qualifications, and keeps one process-wide
 * instance in a static field. setInstance fills that field and getInstance reads it. getInstance
 * returns null until setInstance runs, and a later call to setInstance replaces the object for
 * every reader.
 */
package com.alrolin.peoplehours.telme.employee;

import java.util.ArrayList;
import java.util.List;

public class EmployeeData {
    private static EmployeeData employeeDataInstance;

    private final List<String> roles;
    private final EmployeeServiceData serviceData;
    private final List<EmployeeQualificationData> qualificationData;

    public EmployeeData(List<String> roles, EmployeeServiceData serviceData, List<EmployeeQualificationData> qualificationData) {
        this.roles = roles;
        this.serviceData = serviceData;

        // A null qualification list becomes an empty one, so getQualificationData does not return
        // null.
        if (qualificationData != null) {
            this.qualificationData = qualificationData;
        } else {
            this.qualificationData = new ArrayList<>();
        }

    }

    public static EmployeeData getInstance() {
        return employeeDataInstance;
    }

    public static void setInstance(EmployeeData instance) {
        employeeDataInstance = instance;
    }

    public List<String> getRoles() {
        return roles;
    }

    /**
     * Null roles give false; otherwise matching uses equals, so it is exact and case-sensitive.
     */
    public boolean IsRole(String role) {
        if (roles != null) {
            return roles.contains(role);
        }
        return false;
    }

    public EmployeeServiceData getServiceData() {
        return serviceData;
    }

    public List<EmployeeQualificationData> getQualificationData() {
        return qualificationData;
    }

    public int EmployeeQualificationDataCount() {
        if (qualificationData != null) {
            return qualificationData.size();
        }
        return 0;
    }
}
