/*
 * Holds one holiday-year balance: start and finish dates, six amounts kept as strings, and hours
 * and days flags. getLines turns these into eight label and value pairs. Dates pass through
 * getDateTime, which formats them with one shared static dd/MM/yyyy formatter and shows years 10
 * or below as "Not set".
 */
package com.alrolin.peoplehours.telme.holidays;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class HolidayStatus {

    /**
     * One formatter shared by all instances and returned by getDf; its locale is the device
     * default when the class loads.
     */
    private static final SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

    private final Date start;
    private final Date finish;
    private final String entitled;
    private final String accrued;
    private final String bookedDays;
    private final String remainAfterBooked;
    private final String takenDays;
    private final String remainingAfterTaken;
    private final boolean isHours;
    /**
     * Both flags are stored as passed in; nothing here keeps them opposite to each other.
     */
    private final boolean isDays;

    public HolidayStatus(Date start, Date finish, String entitled, String accrued, String bookedDays, String remainAfterBooked, String takenDays, String remainingAfterTaken, boolean isHours, boolean isDays) {
        this.start = start;
        this.finish = finish;
        this.entitled = entitled;
        this.accrued = accrued;
        this.bookedDays = bookedDays;
        this.remainAfterBooked = remainAfterBooked;
        this.takenDays = takenDays;
        this.remainingAfterTaken = remainingAfterTaken;
        this.isHours = isHours;
        this.isDays = isDays;
    }

    public static SimpleDateFormat getDf() {
        return df;
    }

    /**
     * Builds a new 8 by 2 array on each call, with fixed English labels in column 0 and values in
     * column 1.
     */
    public String[][] getLines() {
        String lines[][] = {
                {"Year Start", getDateTime(start)},
                {"Year Finish", getDateTime(finish)},
                {"Entitled Days", entitled},
                {"Accrued Year-to-date", accrued},
                {"Booked Days", bookedDays},
                {"Remaining After Booked", remainAfterBooked},
                {"Taken Days", takenDays},
                {"Remaining After Taken", remainingAfterTaken}
        };

        return lines;
    }

    public String getDateTime(Date date) {
        try {
            String dt = df.format(date);

            Calendar cal = Calendar.getInstance();
            cal.setTime(date);

            // Years 10 and below count as an unset date, so a year 1 date returns Not set instead
            // of a formatted string.
            if (cal.get(Calendar.YEAR) <= 10)
                dt = "Not set";

            return dt;
        } catch(Exception e) {
            // the date could not be formatted
        }

        // Reached when formatting throws, for example on a null date, so that row's value becomes
        // null.
        return null;
    }

    public Date getStart() {
        return start;
    }

    public Date getFinish() {
        return finish;
    }

    public String getEntitled() {
        return entitled;
    }

    public String getAccrued() {
        return accrued;
    }

    public String getBookedDays() {
        return bookedDays;
    }

    public String getRemainAfterBooked() {
        return remainAfterBooked;
    }

    public String getTakenDays() {
        return takenDays;
    }

    public String getRemainingAfterTaken() {
        return remainingAfterTaken;
    }

    public boolean getIsHours() {
        return isHours;
    }

    public boolean getIsDays() {
        return isDays;
    }
}
