/*
 * Carries the details of one duty: identifiers, start and finish dates, names, a telephone number,
 * a list of DutyAddressLine entries and a lat/lng/rad triple. Every field except lat, lng and rad
 * has a setter. getAddress flattens the address lines into one comma-separated string.
 */
package com.alrolin.peoplehours.telme.duties;

import java.util.Date;
import java.util.List;

/**
 * Struct information about the duty.
 */
public class DutyInformation {
    private int premisesId;
    private int branchId;
    private String SIN;
    private int countyId;
    private Date startDate;
    private Date finishDate;
    private String name;
    private String shortName;
    private String telephone;
    private List<DutyAddressLine> addressLines;
    /**
     * Final, so lat, lng and rad are fixed once the constructor runs, unlike the other fields.
     */
    private final float lat;
    private final float lng;
    private final double rad;


    /**
     * The Dates and the address list are stored by reference, so later changes the caller makes to
     * them also show up here.
     */
    public DutyInformation(
            int premisesId,
            int branchId,
            String SIN,
            int countyId,
            Date startDate,
            Date finishDate,
            String name,
            String shortName,
            String telephone,
            List<DutyAddressLine> addressLines,
            float lat,
            float lng,
            double rad){
        this.premisesId = premisesId;
        this.branchId = branchId;
        this.SIN = SIN;
        this.countyId = countyId;
        this.startDate = startDate;
        this.finishDate = finishDate;
        this.name = name;
        this.shortName = shortName;
        this.telephone = telephone;
        this.addressLines = addressLines;
        this.lat = lat;
        this.lng = lng;
        this.rad = rad;
    }

    public float getLat() {
        return lat;
    }

    public float getLng() {
        return lng;
    }

    public double getRad() {
        return rad;
    }

    public int getPremisesId() {
        return premisesId;
    }

    public void setPremisesId(int premisesId) {
        this.premisesId = premisesId;
    }

    public int getBranchId() {
        return branchId;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public String getSIN() {
        return SIN;
    }

    public void setSIN(String SIN) {
        this.SIN = SIN;
    }

    public int getCountyId() {
        return countyId;
    }

    public void setCountyId(int countyId) {
        this.countyId = countyId;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getFinishDate() {
        return finishDate;
    }

    public void setFinishDate(Date finishDate) {
        this.finishDate = finishDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public List<DutyAddressLine> getAddressLines() {
        return addressLines;
    }

    public void setAddressLines(List<DutyAddressLine> addressLines) {
        this.addressLines = addressLines;
    }

    /**
     * Joins each line's name with a comma and no space, e.g. ["a","b","c"] gives "a,b,c", and an
     * empty list gives "". addressLines must be non-null, because size() is called on it directly.
     */
    public String getAddress() {
        String addressStr = "";
        int iii = addressLines.size();
        for (DutyAddressLine dutyAddressLine : addressLines) {
            addressStr +=  dutyAddressLine.getName();
            // iii counts down the entries still to be written. With three lines it becomes 2, 1
            // and 0, so a comma follows only the first two and none trails the last.
            if (--iii > 0) {
                addressStr += ",";
            }
        }
        return addressStr;
    }

}
