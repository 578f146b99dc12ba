/*
 * Holds one scheduled call of a duty: its ids, the expected time with the pre and post times
 * around it, and the actual time. The numeric call type becomes display text through static
 * labels, which initStrings replaces with localized resources, or becomes an EmployeeCreateType
 * name. Getters and setters store and return values without checks.
 */
package com.alrolin.peoplehours.telme.duties.calls;

import android.content.Context;

import com.alrolin.peoplehours.telme.R;
import com.alrolin.peoplehours.telme.duties.EmployeeCreate.StaticData.EmployeeCreateType;

import java.util.Date;

public class DutyCall {
    public static final String SOURCE_TELME_SUPERVISOR = "TelMe_Android";
    public static final String SOURCE_TELME = "TelMe_Android";

    /**
     * Static, so one set of labels serves every DutyCall; these defaults stay until any instance
     * runs initStrings.
     */
    static String strOn = "ON";
    static String strOff = "OFF";
    static String strChk = "CHK";

    private final Context con = null;
    private int dutyId;
    private int dutyCallId;
    private int dutyCallTypeId;
    private Date expectedTime;
    private Date preTime;
    private Date postTime;
    private Date actualTime;

    public DutyCall(int dutyId, int dutyCallId, int dutyCallTypeId, Date expectedTime, Date preTime, Date postTime, Date actualTime) {
        this.dutyId = dutyId;
        this.dutyCallId = dutyCallId;
        this.dutyCallTypeId = dutyCallTypeId;
        this.expectedTime = expectedTime;
        this.preTime = preTime;
        this.postTime = postTime;
        this.actualTime = actualTime;

    }

    /**
     * Overwrites the shared static labels for all instances, not only this one; call it before
     * getTypeIdString when localized text is needed. The context must be non-null.
     */
    public void initStrings(Context con) {
        strOn = con.getResources().getString(R.string.on);
        strOff = con.getResources().getString(R.string.off);
        strChk = con.getResources().getString(R.string.chk);
    }

    /**
     * Maps type id 1 to the ON label, 2 to CHK and 3 to OFF, so CHK is 2, not OFF. Any other id,
     * such as 0 or 4, gives null, so callers must check before showing it.
     */
    public String getTypeIdString() {
        String typeString;
        switch (dutyCallTypeId) {
            case 1:
                typeString = strOn;
                break;
            case 2:
                typeString = strChk;
                break;
            case 3:
                typeString = strOff;
                break;
            default:
                typeString = null;
        }

        return typeString;
    }

    /**
     * Uses the same id mapping as getTypeIdString but returns enum names, so id 2 gives
     * "CHKTaken"; unknown ids give null.
     */
    public String getTypeIdCallString() {
        String typeString;
        switch (dutyCallTypeId) {
            case 1:
                typeString = EmployeeCreateType.ONTaken.toString();
                break;
            case 2:
                typeString = EmployeeCreateType.CHKTaken.toString();
                break;
            case 3:
                typeString = EmployeeCreateType.OFFTaken.toString();
                break;
            default:
                typeString = null;
        }

        return typeString;
    }

    public int getDutyId() {
        return dutyId;
    }

    public void setDutyId(int dutyId) {
        this.dutyId = dutyId;
    }

    public int getDutyCallId() {
        return dutyCallId;
    }

    public void setDutyCallId(int dutyCallId) {
        this.dutyCallId = dutyCallId;
    }

    public int getDutyCallTypeId() {
        return dutyCallTypeId;
    }

    public void setDutyCallTypeId(int dutyCallTypeId) {
        this.dutyCallTypeId = dutyCallTypeId;
    }

    public Date getExpectedTime() {
        return expectedTime;
    }

    public void setExpectedTime(Date expectedTime) {
        this.expectedTime = expectedTime;
    }

    public Date getPreTime() {
        return preTime;
    }

    public void setPreTime(Date preTime) {
        this.preTime = preTime;
    }

    public Date getPostTime() {
        return postTime;
    }

    public void setPostTime(Date postTime) {
        this.postTime = postTime;
    }

    public Date getActualTime() {
        return actualTime;
    }

    public void setActualTime(Date actualTime) {
        this.actualTime = actualTime;
    }
}
