/*
 * Duty-creation result: the new duty's ID plus a status message.
 */
package com.alrolin.peoplehours.telme.duties.EmployeeCreate;

public class TCDutyCreate {
    public int DutyId;
    public TCDutyMessage DutyMessage;
}
