/*
 * Holds one timer's display state, including a traffic-light style state and the flags that decide
 * the button image. It also formats a signed millisecond duration into a short days/hours/minutes
 * string.
 */
package com.alrolin.peoplehours.telme;

public class TimerInfo {
    public enum  TIState { tis_none, tis_white, tis_green, tis_amber, tis_red}

    TIState tis;
    public int tiType = 0;
    public String tiTime = null;
    public int tiIndex = -1;
    public int tiDutyCallId = 0;
    public boolean tiCallEnabled = false;
    public String tiDutyCallType = "";
    public String tiMsg = null;
    public float tiFontSize = (float)10.0;

    public boolean tiBookedOn = false;
    public TIState tiState = TIState.tis_none;

    public int tiButtonBackground() {
        // Green or amber state, or an enabled call, selects the active button image; anything else
        // selects the inactive one.
        if ( (tiState == TIState.tis_green) || (tiState == TIState.tis_amber) || tiCallEnabled)
            return R.drawable.logo_power_button2;
        return R.drawable.logo_power_button2_no;
    }

    public String tiTimeStr (long dur){
        String rv;

        // With no state set, the duration is ignored and a placeholder is returned.
        if (tiState == TIState.tis_none)
            return "-- --";

        // The sign is handled separately, so the unit arithmetic below works on a non-negative
        // value.
        boolean neg = dur < 0;
        if (neg)
            dur = -dur;


        // Example: 90061000 ms gives 1 day, leaving 3661000, then 1 hour, leaving 61000, then 1
        // minute and 1 second, which formats as "1d 1h 1m".
        long days = dur / (24 * 3600 * 1000);
        dur = dur - (days * (24 * 3600 * 1000));

        long hours = dur / (3600 * 1000);
        dur = dur - (hours * (3600 * 1000));

        long mins = dur / (60 * 1000);
        dur = dur - (mins * (60 * 1000));

        long secs = dur / 1000;
        String format = "";
        // Zero days or hours are left out, but minutes are always included, and seconds have no
        // specifier, so they never appear.
        if (days > 0) {
            if (days > 9)
                format += "%1$02dd ";
            else
                format += "%1$01dd ";

        }
        if (hours > 0) {
            if (hours > 9)
                format += "%2$02dh ";
            else
                format += "%2$01dh ";

        }
        {
            if (mins > 9)
                format += "%3$02dm ";
            else
                format += "%3$01dm ";

        }

        // Removes the trailing space left by the last unit.
        format = format.trim();
        rv = String.format(format, days, hours, mins, secs);
        // A minus is added only when some unit is nonzero, so -30000 ms yields "0m" rather than
        // "-0m".
        if (neg && ((days !=0 ) || (hours !=0) || (mins != 0))) {
                rv = "-" + rv;
        }
        return  rv;
    }
}
