/*
 * Enumerates call outcomes, including geofence checks and device-time validity. The first four
 * names match EmployeeCreateType constants, so their toString text also resolves with valueOf
 * here.
 */
package com.alrolin.peoplehours.telme.duties.calls;

public enum CallResponse {
    CRDefault,
    ONTaken,
    CHKTaken,
    OFFTaken,
    Failed,
    TimeOut,
    Invalid,
    MultiTaken,
    MessageTaken,
    CallTypeRequired,
    HungUp,
    NoAnswer,
    Busy,
    NoNumber,
    BreakTaken,

    GeoFenceAccepted,
    GeoFenceRejected,
    GeoFenceAcceptedButFlagged,
    GeoFenceNoLatLngSupplied,

    DeviceTimeInvalid,
}
