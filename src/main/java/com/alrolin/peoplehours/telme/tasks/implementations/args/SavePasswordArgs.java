/*
 * Carries six values as TaskArgs: company, user and password as Strings, and pin, employeeId and
 * userId as ints. All are final and fixed at construction, and the getters return them as given.
 */
package com.alrolin.peoplehours.telme.tasks.implementations.args;

import com.alrolin.peoplehours.telme.tasks.TaskArgs;

public class SavePasswordArgs implements TaskArgs {
    private final String company;
    private final String user;
    private final int pin;
    private final String password;
    private final int employeeId;
    private final int userId;

    /**
     * pin, employeeId and userId are all ints and employeeId and userId sit side by side, so
     * passing them in the wrong order still compiles; callers must follow this parameter order
     * exactly.
     */
    public SavePasswordArgs(String company, String user, int pin, String password, int employeeId, int userId) {
        this.company = company;
        this.user = user;
        this.pin = pin;
        this.password = password;
        this.employeeId = employeeId;
        this.userId = userId;
    }

    public String getCompany() {
        return company;
    }

    public String getUser() {
        return user;
    }

    public int getPin() {
        return pin;
    }

    public String getPassword() {
        return password;
    }

    public int getEmployeeId() {
        return employeeId;
    }

    public int getUserId() {
        return userId;
    }

}
