/*
 * Three location states stored with a CallData: disabled, available or unavailable.
 */
package com.alrolin.peoplehours.telme.duties.calls.locations;

public enum CallLocationStatus {
    DISABLED,
    AVAILABLE,
    UNAVAILABLE
}
