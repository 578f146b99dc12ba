package com.alrolin.peoplehours.telme.duties.calls.locations;

/**
 * Immutable: the position a call was made from (latitude, longitude and accuracy in metres), kept with a
 * CallLocationStatus in CallData.
 */
public class CallLocation {

    private final double latitude;
    private final double longitude;
    private final float accuracy;

    public CallLocation(double latitude, double longitude, float accuracy) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getAccuracy() {
        return accuracy;
    }
}
