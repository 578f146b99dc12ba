/*
 * Holds a location's short name, id and optional full name.
 */
package com.alrolin.peoplehours.telme.patrol;

public class LocationInfo {
    public  String LI_LocationShortName;
    public  String LI_LocationId;
    public  String LI_LocationName;

    /**
     * Leaves LI_LocationName null; the id comes second here but third in the other constructor.
     */
    public LocationInfo(String LocationShortName, String LocationId) {
        this.LI_LocationShortName = LocationShortName;
        this.LI_LocationId = LocationId;
    }

    public LocationInfo(String LocationShortName, String LocationName, String LocationId) {
        this.LI_LocationShortName = LocationShortName;
        this.LI_LocationName = LocationName;
        this.LI_LocationId = LocationId;
    }
}
