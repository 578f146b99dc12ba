package com.alrolin.peoplehours.telme.supervisor.workmonitor;

import java.io.Serializable;

//include serializable in class so that the class can be passed between activities
public class BranchData implements Serializable
{
    /**
     * Both fields are final, so a branch never changes after it is built; the spinner shows the
     * name.
     */
    private final int BI_Id;
    private final String BI_Name;

    public BranchData(int iD, String name) {
        BI_Id = iD;
        BI_Name = name;
    }

    public int getBI_Id() {return BI_Id;}
    public String getBI_Name(){return BI_Name;}
}
