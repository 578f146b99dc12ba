/*
 * Carries the fields of one call-taking record with package-private access and no accessors, so
 * code outside this package can reach them only through reflection.
 */
package com.alrolin.peoplehours.telme.duties.calls;

public class cTakeCall {

    String callSource;
    String callerId;
    int dutyCallId;
    int PIN;
    int SIN;
    String callResponse;
    String dt;
    String luser;

    /**
     * Sets zeros and nulls, the same values Java would assign by default.
     */
    public cTakeCall() {
        this.callSource = null;
        this.dutyCallId = 0;
        this.callerId = null;
        this.PIN = 0;
        this.SIN = 0;
        this.callResponse = null;
        this.dt = null;
        this.luser = null;
    }

    /**
     * The parameter order puts callResponse before PIN and SIN, unlike the field order, so check
     * argument positions when calling.
     */
    public cTakeCall(String callSource, String callerId, int dutyCallId, String callResponse, int PIN, int SIN, String dt, String luser) {
        this.callSource = callSource;
        this.callerId = callerId;
        this.dutyCallId = dutyCallId;
        this.callResponse = callResponse;
        this.PIN = PIN;
        this.SIN = SIN;
        this.dt = dt;
        this.luser = luser;
    }
}
