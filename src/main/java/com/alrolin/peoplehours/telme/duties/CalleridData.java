/*
 * Mutable bean holding two double coordinates (Lat, Lng), a float Acc and two boolean flags, read
 * and written only through plain getters and setters with no checks. It can be filled in one go
 * through the five-argument constructor.
 */
package com.alrolin.peoplehours.telme.duties;

public class CalleridData {
    private double Lat, Lng;
    private float Acc;
    private boolean LocationDisabled, GPDisabled;

    /**
     * Leaves Lat, Lng and Acc at zero and both flags false until the setters are called.
     */
    public CalleridData() {
    }

    public CalleridData(double Lat, double Lng, float Acc, boolean LocationDisabled, boolean GPDisabled) {
        this.Lat = Lat;
        this.Lng = Lng;
        this.Acc = Acc;
        this.LocationDisabled = LocationDisabled;
        this.GPDisabled = GPDisabled;
    }

    public double getLat() {
        return Lat;
    }

    public void setLat(double lat) {
        Lat = lat;
    }

    public double getLng() {
        return Lng;
    }

    public void setLng(double lng) {
        Lng = lng;
    }

    public float getAcc() {
        return Acc;
    }

    public void setAcc(float acc) {
        Acc = acc;
    }

    public boolean isLocationDisabled() {
        return LocationDisabled;
    }

    public void setLocationDisabled(boolean locationDisabled) {
        LocationDisabled = locationDisabled;
    }

    public boolean isGPDisabled() {
        return GPDisabled;
    }

    public void setGPDisabled(boolean GPDisabled) {
        this.GPDisabled = GPDisabled;
    }
}
