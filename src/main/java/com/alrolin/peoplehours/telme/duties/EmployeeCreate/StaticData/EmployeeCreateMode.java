/*
 * Names the two employee creation modes, BY_SIN and BY_SEARCHABLE, held in
 * EmployeeCreateStatus.mode.
 */
package com.alrolin.peoplehours.telme.duties.EmployeeCreate.StaticData;

public enum EmployeeCreateMode {
    BY_SIN,
    BY_SEARCHABLE,
}
