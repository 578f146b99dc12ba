/*
 * Splits a reset id of the form company!code!number into fields.
 */
package com.alrolin.peoplehours.telme;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class ResetInfo
{
    public String riCompany;
    public String riResetCode;
    public String riUsernameId;
    public String riResetId;
    public String riPassword;

    public ResetInfo(String rid)
    {
        // For "shop!ab-12!345": riCompany "shop", riResetCode "ab-12", riUsernameId "345",
        // riResetId "shop!ab-12". No match leaves every field null.
        Pattern pattern = Pattern.compile("((\\w+)\\!([\\w-]+))\\!(\\d+)");
        Matcher nm = pattern.matcher(rid);

        if (nm.find())
        {
            riCompany = nm.group(2);
            riResetCode = nm.group(3);
            riUsernameId = nm.group(4);
            riResetId = nm.group(1);
        }
    }
}
