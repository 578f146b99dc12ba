/*
 * Holds whether a reset code applies and the code, starting disabled with none.
 */
package com.alrolin.peoplehours.telme;

class EPPasswordResetCode {
    public boolean EPPRC_IsEnabled;
    public String EPPRC_Code;

    EPPasswordResetCode() {
        EPPRC_IsEnabled = false;
        EPPRC_Code = null;
    }
}
