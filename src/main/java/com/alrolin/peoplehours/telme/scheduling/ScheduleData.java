/*
 * Holds one schedule entry and formats it for display. An entry is a duty or another kind of item,
 * with its type, colour, name, place, start and finish times, rates, ids, state ids, and a
 * latitude, longitude and radius. getLine turns a numeric index into one display string, so
 * callers pick a field by index rather than by getter. The two getScheduleCurrent methods check a
 * list of entries against the device clock. Each returns the last entry whose time window contains
 * now; the second overload first widens that window by minute offsets. A single static formatter,
 * shared by all instances, supplies the date part.
 */
package com.alrolin.peoplehours.telme.scheduling;

import com.alrolin.peoplehours.telme.duties.rates.DutyRate;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ScheduleData {
    private String dutyType;
    private String dcolor;
    /**
     * Stays true after the no-argument constructor; the full constructor overwrites it.
     */
    private boolean iswork = true;
    private String dutyName;
    private String address;
    private String dow;
    private Date start;
    private Date finish;
    private String post;
    private String postCode;
    private List<DutyRate> dutyRates;
    private int dutyId;
    private boolean isEmployeeCreate;
    private int dutyStateId;
    private int defaultDutyCreateState;
    private int premisesId;
    /**
     * Decides isDuty: the entry counts as a duty unless this is null or exactly "0".
     */
    private String sin;
    private float Lat;
    private float Lng;
    private double rad;
    /**
     * Kept apart from finish; only getDutyEnd reads it, and both getScheduleCurrent methods use
     * finish instead.
     */
    private Date DutyEnd;


    /**
     * dd/MM/yyyy in the device's default locale, used for the date part of getLine indexes 0 and
     * 7.
     */
    private static final SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

    public ScheduleData() {
    }

    public float getLat() {
        return Lat;
    }

    public float getLng() {
        return Lng;
    }

    public double getRad() {
        return rad;
    }

    //constructor
    public ScheduleData(String dutyType, String dcolor, boolean iswork, String dutyName
            , String address, String dow, Date start, Date finish, String post, String postCode,
                        List<DutyRate> dutyRates, int dutyId, boolean isEmployeeCreate, int dutyStateId, int defaultDutyCreateState, int premisesId, String sin,
                        float lat, float lng, double rad, Date DutyEnd) {
        // Keeps the list and Date references as given, so later changes the caller makes to them
        // show through here.
        this.dutyType = dutyType;
        this.dcolor = dcolor;
        this.iswork = iswork;
        this.dutyName = dutyName;
        this.address = address;
        this.dow = dow;
        this.start = start;
        this.finish = finish;
        this.post = post;
        this.postCode = postCode;
        this.dutyRates = dutyRates;
        this.dutyId = dutyId;
        this.isEmployeeCreate = isEmployeeCreate;
        this.dutyStateId = dutyStateId;
        this.defaultDutyCreateState = defaultDutyCreateState;
        this.premisesId = premisesId;
        this.sin = sin;
        this.Lat = lat;
        this.Lng = lng;
        this.rad = rad;
        this.DutyEnd = DutyEnd;
    }

    public boolean isHoliday(){

        // Case-insensitive, so "Holiday" and "HOLIDAY" both match; dutyType must not be null,
        // which it still is after the no-argument constructor.
        return this.dutyType.equalsIgnoreCase("holiday");
    }

    public void setColor(String clr)
    {
        dcolor = clr;
    }


    public void setIswork(boolean iswork)
    {
        this.iswork = iswork;
    }

    public boolean getisWork(){

        return iswork;
    }

    public boolean isDuty() {
        // Only a null sin or exactly "0" counts as not a duty; any other value makes this true.
        if (sin == null) {
            return false;
        } else if (sin.equals("0")) {
            return false;
        } else {
            return true;
        }

    }

    public boolean isEmployeeCreate() {
        return isEmployeeCreate;
    }





    /**
     * Maps an index to one display string; any index outside 0 to 10 gives an empty string.
     */
    public String getLine(int index) {
        switch (index) {
            case 0: {
                // Index 0 joins the day of week, the dd/MM/yyyy date and the short start and
                // finish times as "dow date start - finish"; the time format follows the default
                // locale, and both start and finish must be set.
                String dateStr = df.format(this.start);
                String startTime = DateFormat.getTimeInstance(DateFormat.SHORT).format(this.start);
                String finishTime = DateFormat.getTimeInstance(DateFormat.SHORT).format(this.finish);

                return this.dow + " " + dateStr + " " + startTime + " - " + finishTime;
            }
            case 1:
                // Duties show their name with the sin in brackets; other entries fall back to
                // post, the same value index 2 gives.
                if (isDuty()) {
                    return this.dutyName + " (SIN = " + this.sin + ")";
                }
                return this.post;
            case 2:
                return this.post;
            case 3:
                return this.address;
            case 4:
                return this.postCode;
            case 5:
                return String.valueOf(this.defaultDutyCreateState);
            case 6:
                return String.valueOf(this.dutyStateId);
            case 7:
                // A newline separates the name from the date, so this index yields two lines of
                // text.
                String dateStr = df.format(this.start);
                return dutyName + "\n" + dateStr ;
            case 8:
                //dutyId
                return String.valueOf(dutyId);
            case 9:
                // String.valueOf yields the text "null" for a null type, unlike index 10, which
                // returns dcolor as it is.
                return String.valueOf(dutyType);
            case 10:
                return dcolor;
            default:
                return "";

        }
    }

    /**
     * Ignores this instance's own fields and checks each entry in the list; a null list or no
     * match gives null.
     */
    public ScheduleData getScheduleCurrent(List<ScheduleData> list) {
        ScheduleData schedule = null;


        Date now = new Date();
        long dnow = now.getTime();  // getTime returns a long of the miliseconds from jan 1st 1970
        if (list != null) {
            for (ScheduleData s : list) {
                // Both bounds are inclusive, and a later match overwrites an earlier one, so when
                // entries overlap the last one in the list wins.
                if (dnow >= s.start.getTime()) {
                    if (dnow <= s.finish.getTime()) {
                        schedule = s; // ok this is the current selection
                    }
                }
            }
        }
        return schedule;
    }



    /**
     * Same scan as the other overload but with a wider window: the start moves earlier by
     * OldtimeOffset minutes and the finish moves later by newtimeoffset minutes.
     */
    public ScheduleData getScheduleCurrent(List<ScheduleData> list, int OldtimeOffset, int newtimeoffset) {
        ScheduleData schedule = null;

        // The L suffix makes the multiplication run in long, so large minute counts do not
        // overflow an int.
        long OldOffsetInMilliseconds = OldtimeOffset * 60000L;
        long newOffsetInMilliseconds = newtimeoffset * 60000L;

        Date now = new Date();
        long dnow = now.getTime();  // getTime returns a long of the miliseconds from jan 1st 1970
        if (list != null) {
            for (ScheduleData s : list) {
                // With offsets 15 and 30, a 09:00 to 17:00 entry matches from 08:45 through 17:30;
                // negative offsets shrink the window instead.
                long dutySDate = s.start.getTime() - OldOffsetInMilliseconds;
                long dutyEDate = s.finish.getTime() + newOffsetInMilliseconds;
                if (dnow >= dutySDate) {
                    if (dnow <= dutyEDate) {
                        schedule = s; // ok this is the current selection
                    }
                }
            }
        }
        return schedule;
    }

    public String getDutyType() {
        return dutyType;
    }

    public void setDutyType(String dutyType) {
        this.dutyType = dutyType;
    }

    public String getDutyName() {
        return dutyName;
    }

    public void setDutyName(String dutyName) {
        this.dutyName = dutyName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDow() {
        return dow;
    }

    public void setDow(String dow) {
        this.dow = dow;
    }

    public Date getStart() {
        return start;
    }

    public Date getDutyEnd(){return DutyEnd;}

    public void setStart(Date start) {
        this.start = start;
    }

    public Date getFinish() {
        return finish;
    }

    public void setFinish(Date finish) {
        this.finish = finish;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public List<DutyRate> getDutyRates() {
        return dutyRates;
    }

    public void setDutyRates(List<DutyRate> dutyRates) {
        this.dutyRates = dutyRates;
    }

    public int getDutyId() {
        return dutyId;
    }

    public void setDutyId(int dutyId) {
        this.dutyId = dutyId;
    }

    public int getDutyStateId() {
        return dutyStateId;
    }

    public void setDutyStateId(int dutyStateId) {
        this.dutyStateId = dutyStateId;
    }

    public int getDefaultDutyCreateState() {
        return defaultDutyCreateState;
    }

    public void setDefaultDutyCreateState(int defaultDutyCreateState) {
        this.defaultDutyCreateState = defaultDutyCreateState;
    }

    public int getPremisesId() {
        return premisesId;
    }

    public void setPremisesId(int premisesId) {
        this.premisesId = premisesId;
    }

    public String getSin() {
        return sin;
    }

    public void setSin(String sin) {
        this.sin = sin;
    }
}
