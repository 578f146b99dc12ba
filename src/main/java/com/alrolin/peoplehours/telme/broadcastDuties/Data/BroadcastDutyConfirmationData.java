/*
 * Bundles five values fixed at construction in final fields: employee, duty, response and
 * broadcast ids, and the lcomp string.
 */
package com.alrolin.peoplehours.telme.broadcastDuties.Data;

public class BroadcastDutyConfirmationData {
    private final int lEmployeeId;
    private final int lDutyId;
    private final String lcomp;
    private final int lResponse;
    private final int lBroadcastId;

    public BroadcastDutyConfirmationData(int lEmployeeId, int lDutyId, String lcomp, int lResponse, int lBroadcastId) {
        this.lEmployeeId = lEmployeeId;
        this.lDutyId = lDutyId;
        this.lcomp = lcomp;
        this.lResponse = lResponse;
        this.lBroadcastId = lBroadcastId;
    }
}
