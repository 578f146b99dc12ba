/*
 * Holds an employee's names and id, plus optionally a PIN or a service id, filled by one of three
 * constructors.
 */
package com.alrolin.peoplehours.telme.patrol;

public class EmployeeInfo {
    public String PD_FirstName, PD_LastName, PD_ShortName, PD_EmployeeId, PD_EmployeePIN;
    public int PD_ServiceId;

    /**
     * The parameter named String is stored as the employee id; the PIN stays null and the service
     * id 0.
     */
    public EmployeeInfo(String t_first_name, String t_last_name, String t_short_name, String String) {
        PD_FirstName = t_first_name;
        PD_LastName = t_last_name;
        PD_ShortName = t_short_name;
        PD_EmployeeId = String;
    }

    /**
     * Same as the four-argument form, plus the PIN; service id stays 0.
     */
    public EmployeeInfo(String t_first_name, String t_last_name, String t_short_name, String String, String employeePIN) {
        PD_FirstName = t_first_name;
        PD_LastName = t_last_name;
        PD_ShortName = t_short_name;
        PD_EmployeeId = String;
        PD_EmployeePIN = employeePIN;
    }

    /**
     * Same as the four-argument form, plus the service id; PIN stays null.
     */
    public EmployeeInfo(String t_first_name, String t_last_name, String t_short_name, String String, int serviceId) {
        PD_FirstName = t_first_name;
        PD_LastName = t_last_name;
        PD_ShortName = t_short_name;
        PD_EmployeeId = String;
        PD_ServiceId = serviceId;
    }
}
