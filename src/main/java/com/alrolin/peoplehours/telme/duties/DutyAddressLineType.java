/*
 * Marks whether a DutyAddressLine holds ordinary address text or the post code.
 */
package com.alrolin.peoplehours.telme.duties;

public enum DutyAddressLineType {
    TEXT, POSTAL_CODE;
}
