/*
 * Parses a JSON reply into a password reset code and user details; both fields stay null if any
 * part fails.
 */
package com.alrolin.peoplehours.telme;

import org.json.JSONObject;

class ResetAccountResult
{
    public EPPasswordResetCode RAR_EPPasswordResetCode = null;
    public EPUserDetails RAR_EPUserDetails = null;

    public ResetAccountResult(String json)
    {
        try
        {
            JSONObject jObject = new JSONObject(json);

            // getJSONObject throws when a key is missing or is not an object, so the null checks
            // below never see null; the exception ends parsing in the empty catch.
            JSONObject jObject_EPPasswordResetCode = jObject.getJSONObject("RAR_EPPasswordResetCode");
            JSONObject jObject_EPUserDetails = jObject.getJSONObject("RAR_EPUserDetails");

            EPPasswordResetCode ePPasswordResetCode = null;
            EPUserDetails ePUserDetails = null;

            if (jObject_EPPasswordResetCode != null)
            {
                ePPasswordResetCode = new EPPasswordResetCode();
                ePPasswordResetCode.EPPRC_IsEnabled = jObject_EPPasswordResetCode.getBoolean("EPPRC_IsEnabled");
                ePPasswordResetCode.EPPRC_Code = jObject_EPPasswordResetCode.getString("EPPRC_Code");
            }

            if (jObject_EPUserDetails != null)
            {
                ePUserDetails = new EPUserDetails();
                ePUserDetails.EPUD_LoginTypeString = jObject_EPUserDetails.getString("EPUD_LoginTypeString");
                ePUserDetails.EPUD_EPStatusString = jObject_EPUserDetails.getString("EPUD_EPStatusString");
            }

            // Assigned together only after every read succeeds, so callers see both objects or
            // neither.
            RAR_EPPasswordResetCode = ePPasswordResetCode;
            RAR_EPUserDetails = ePUserDetails;
        }
        catch (Exception ex)
        {
        }
    }
}
