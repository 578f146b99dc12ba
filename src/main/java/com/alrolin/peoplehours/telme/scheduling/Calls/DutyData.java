/*
 * Holds one row of the duty confirm list: a name, an id, a checked flag and an older checked flag.
 * Each constructor sets only the values it takes and leaves the rest at false, null or zero.
 */
package com.alrolin.peoplehours.telme.scheduling.Calls;

public class DutyData {
    public boolean check;
    public boolean oldcheck;
    public String Duty;
    public int DutyId;

    public DutyData(){
    }

    public DutyData(String Duty, boolean check){
        this.Duty = Duty;
        this.check = check;
    }

    public DutyData(int DutyId, boolean check){
        this.DutyId = DutyId;
        this.check = check;
    }

    public DutyData(String Duty, boolean check, boolean oldcheck, int DutyId){
        this.Duty = Duty;
        this.check = check;
        this.oldcheck = oldcheck;
        this.DutyId = DutyId;
    }
}
