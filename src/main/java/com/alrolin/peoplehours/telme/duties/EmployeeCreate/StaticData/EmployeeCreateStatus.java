/*
 * Holds employee-creation settings as static fields that every caller shares; null and -1 mean not
 * yet set.
 */
package com.alrolin.peoplehours.telme.duties.EmployeeCreate.StaticData;

public class EmployeeCreateStatus {
    public static EmployeeCreateType type = null;
    public static EmployeeCreateMode mode = null;
    public static int SIN = -1;
    public static int PostId = -1;
}
