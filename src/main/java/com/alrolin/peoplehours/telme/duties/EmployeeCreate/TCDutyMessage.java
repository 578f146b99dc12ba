/*
 * Status message text with error and set flags.
 */
package com.alrolin.peoplehours.telme.duties.EmployeeCreate;

public class TCDutyMessage {
    public boolean bIsError;
    public String sMessage;
    public boolean bIsSet;
}
