/*
 * Parses and formats dates with SimpleDateFormat, building a fresh formatter on each call. The
 * parsers differ on failure. parseDate and stringToDate give null, and parseDateAlternative gives
 * the current time. parseDateTimeStringWithFormat gives null after trying four patterns in order,
 * and isValidFormat gives false.
 */
package com.alrolin.peoplehours.telme.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DateUtil {

    public static final String DATE_FORMAT = "dd/MM/yyyy HH:mm:ss";

    public static Date parseDate(String dateIn) {
        SimpleDateFormat df = new SimpleDateFormat(DATE_FORMAT, Locale.UK);
        Date dt = null;
        try {
            dt = df.parse(dateIn);
        } catch (ParseException ex) {
        }
        return dt;
    }

    public static Date parseDateAlternative(String dateIn) {
        return parseDateAlternative("yyyy-MM-dd HH:mm", dateIn);
    }

    public static String parseDateTimeStringWithFormat(String standardDate, String dateString) {

        // The order decides ambiguous input, and parsing is strict. 05/12/2020 is read month
        // first, as 12 May, while 13/05/2020 fails MM and falls through to dd/MM/yyyy, as 13 May.
        // The output uses the caller's standardDate pattern.
        String[] dateFormats = new String[]{"MM/dd/yyyy hh:mm:ss a", "dd/MM/yyyy HH:mm:ss", "MM/dd/yyyy", "dd/MM/yyyy"};
        for (String format : dateFormats) {
            try {
                SimpleDateFormat somedateFormat1 = new SimpleDateFormat(format);
                somedateFormat1.setLenient(false);

                Date someDate1 = somedateFormat1.parse(dateString);

                SimpleDateFormat standardDateFormat1 = new SimpleDateFormat(standardDate);
                standardDateFormat1.setLenient(false);
                String someStandardDate1 = standardDateFormat1.format(someDate1);

                return someStandardDate1 ;

            } catch (ParseException e) {
                // try the next format
            }
        }
        return null;
    }

    public static long GetTimeSpan(Date current, Date orig) {

        // The raw millisecond gap is adjusted by the difference between the two hour offsets read
        // from Date.toString. If orig prints GMT+01:00 and current prints GMT+00:00, 3,600,000 ms
        // is subtracted.
        long TimeSpanMS = current.getTime() - orig.getTime();
        Integer gmtOffsetO = GetDateTimeOffset(orig);
        Integer gmtOffsetC = GetDateTimeOffset(current);
        TimeSpanMS = TimeSpanMS - (gmtOffsetO * 60 * 60 * 1000);
        TimeSpanMS = TimeSpanMS + (gmtOffsetC * 60 * 60 * 1000);

        return TimeSpanMS;
    }

    public static Integer GetDateTimeOffset(Date d1){

        String datestring = d1.toString();
        // Matches a zone printed as letters followed by a signed whole-hour offset, such as
        // GMT+01:00, giving +01 and so 1. A named zone, or an offset with nonzero minutes such as
        // +05:30, does not match and gives 0.
        String patternString = "\\s\\w{3,}([\\+\\-]\\d+):00";
        Pattern pattern = Pattern.compile(patternString);
        Matcher matcher = pattern.matcher(datestring);
        boolean matchFound = matcher.find();

        Integer iOut=0;
        try {
            if (matchFound) {
                iOut = Integer.valueOf(matcher.group(1));
            }
        } catch (Exception ex) {
        }

        return iOut;
    }
    public static Date parseDateAlternative(String dateFormat, String dateIn) {

        Date dt = new Date();
        SimpleDateFormat df = new SimpleDateFormat(dateFormat, Locale.UK);

        // Extracts year-month-day and hour:minute, with a space, a T or both between them, and
        // drops the seconds. For example, 2021-03-04T05:06:07 becomes 2021-03-04 05:06, so
        // dateFormat must match that rebuilt shape.
        Pattern pattern = Pattern.compile("(\\d+)\\-(\\d+)\\-(\\d+)\\s?[T]?\\s?(\\d+):(\\d+)");
        Matcher matcher = pattern.matcher(dateIn);

        String dateStr = null;
        boolean found = matcher.find();

        if(found)
            dateStr = matcher.group(1) + "-" + matcher.group(2) + "-" + matcher.group(3) + " " + matcher.group(4) + ":" + matcher.group(5);

        if (dateStr != null) {
            try {
                dt = df.parse(dateStr);
            } catch (Exception ex) {
            }
        }

        return dt;
    }

    public static String parseDateToString(Date now) {

        // Formats in the default time zone, with no zone suffix.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        String strDate = sdf.format(now);

        return strDate;
    }

    public static boolean isValidFormat(String format, String value) {
        Date date = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            date = sdf.parse(value);
            // Parsing is lenient, so this round trip rejects input that parses but would print
            // differently, such as 5/12/2020 or 32/01/2020 for dd/MM/yyyy.
            if (!value.equals(sdf.format(date))) {
                date = null;
            }
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        return date != null;
    }

    public String getTimeForIdCard(){
        String TimeInLocal;

        Date now = new Date();
        Calendar cl = Calendar.getInstance();
        cl.setTime(now);
        cl.add(Calendar.DATE,0);
        SimpleDateFormat tt = new SimpleDateFormat("d MMM yyyy HH:mm:ss", Locale.UK);
        TimeInLocal=tt.format(cl.getTime());

        return TimeInLocal;
    }
    public Date stringToDate(String dateFormat, String dateInStr) {
        Date date = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
            date = sdf.parse(dateInStr);
            if (!dateInStr.equals(sdf.format(date))) {
                date = null;
            }
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        return date;
    }
}
