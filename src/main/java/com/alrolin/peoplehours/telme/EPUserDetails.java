/*
 * Holds a login type and a status string, both null until assigned.
 */
package com.alrolin.peoplehours.telme;

class EPUserDetails {
    public String EPUD_LoginTypeString;
    public String EPUD_EPStatusString;

    EPUserDetails() {
        EPUD_LoginTypeString = null;
        EPUD_EPStatusString = null;
    }
}
