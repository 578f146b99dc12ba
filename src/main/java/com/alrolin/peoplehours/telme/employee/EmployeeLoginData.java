/*
 * Immutable name and ids from a login; the ids are boxed Integer, so either may be null, and
 * unboxing a null throws.
 */
package com.alrolin.peoplehours.telme.employee;

public class EmployeeLoginData {
    private final String employeeName;
    private final Integer employeeId;
    private final Integer userId;

    public EmployeeLoginData(String employeeName, Integer employeeId, Integer userId) {
        this.employeeName = employeeName;
        this.employeeId = employeeId;
        this.userId = userId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public Integer getEmployeeId() {
        return employeeId;
    }

    public Integer getUserId() {
        return userId;
    }
}
