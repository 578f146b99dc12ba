package com.alrolin.peoplehours.telme.idcard;

/**
 * The text side of the ID card, read by Gson from the TelMeIdCardDetailsRead JSON. No screen of
 * the first commit reads it, so the keys follow the ID-card layouts' text views (name, PIN, site,
 * branch, expiry, on-duty state).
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
