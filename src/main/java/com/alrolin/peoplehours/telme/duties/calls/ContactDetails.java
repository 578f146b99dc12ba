/*
 * Gson-mapped contact entry: the SerializedName annotations bind JSON keys to fields, so
 * ContactValue fills telephone.
 */
package com.alrolin.peoplehours.telme.duties.calls;

import com.google.gson.annotations.SerializedName;

public class ContactDetails {

    @SerializedName("ContactValue")
    private final String telephone;

    //
    // ContactType
    //
    @SerializedName("ContactType")
    private final String contactType;

    //
    // IsActive
    //
    @SerializedName("IsActive")
    private final Boolean isActive;


    public ContactDetails(String telephone, String contactType, Boolean isActive) {
        this.telephone = telephone;
        this.contactType = contactType;
        this.isActive = isActive;
    }

    public String getTelephone() {
        return telephone;
    }

    /**
     * Returns the boxed flag, which is null when the JSON held no IsActive value.
     */
    public Boolean isActive() {
        return isActive;
    }

    /**
     * Compares contactType with the fixed label ignoring case, so "control room contact" also
     * matches; a null contactType throws NullPointerException.
     */
    public Boolean isControlRoomContact() {
        Boolean isControlRoom = false;
        isControlRoom = contactType.equalsIgnoreCase("Control Room Contact");
        return isControlRoom;
    }
}
