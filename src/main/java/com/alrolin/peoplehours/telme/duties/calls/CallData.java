/*
 * Immutable holder pairing a user string with a call location and the status of that location. All
 * three values are set once in the constructor and are only read afterward; nothing here checks
 * them for null.
 */
package com.alrolin.peoplehours.telme.duties.calls;

import com.alrolin.peoplehours.telme.duties.calls.locations.CallLocation;
import com.alrolin.peoplehours.telme.duties.calls.locations.CallLocationStatus;

public class CallData {

    private final String user;
    private final CallLocationStatus locationStatus;
    private final CallLocation location;

    public CallData(String user, CallLocationStatus locationStatus, CallLocation location) {
        this.user = user;
        this.locationStatus = locationStatus;
        this.location = location;
    }

    public String getUser() {
        return user;
    }

    public CallLocationStatus getLocationStatus() {
        return locationStatus;
    }

    public CallLocation getLocation() {
        return location;
    }
}
