package com.alrolin.peoplehours.telme.idcard;

/**
 * The text side of an employee's ID card, read by Gson from the TelMeIdCardDetailsRead JSON: the
 * holder's name and PIN, the site (name and address), the branch (name, address and telephone),
 * the card's expiry and whether the holder is on duty.
 */
public class IdCard {
    public String Name;
    public String PIN;
    public String Site;
    public String SiteName;
    public String SiteAddress;
    public String BranchName;
    public String BranchAddress;
    public String BranchTelephone;
    public String Expiry;
    public String OnDuty;
}
