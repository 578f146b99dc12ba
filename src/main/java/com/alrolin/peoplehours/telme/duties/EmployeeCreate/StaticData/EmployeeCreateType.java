/*
 * Names four call kinds; DutyCall.getTypeIdCallString returns ONTaken, CHKTaken or OFFTaken as
 * text.
 */
package com.alrolin.peoplehours.telme.duties.EmployeeCreate.StaticData;

public enum EmployeeCreateType {
    ONTaken,
    OFFTaken,
    CHKTaken,
    CRDefault
}
