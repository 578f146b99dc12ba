/*
 * Holds a duty id and the state id to be sent for that duty; both are set once in the constructor.
 */
package com.alrolin.peoplehours.telme.scheduling.Calls;

public class ConfirmDuty {

    int DutyId;
    int DutyStateId;

    public ConfirmDuty(int DutyId, int DutyStateId){

        this.DutyId = DutyId;
        this.DutyStateId = DutyStateId;

    }

}
