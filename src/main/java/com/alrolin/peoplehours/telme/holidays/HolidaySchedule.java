package com.alrolin.peoplehours.telme.holidays;

import java.util.Date;

/**
 * One booked holiday as the holiday info reply lists it: the parsed start date, used to order and
 * space the rows, plus the description and the start and finish texts shown as given.
 */
public class HolidaySchedule {

    private final Date startDate;
    private final String desc;
    private final String start;
    private final String finish;

    public HolidaySchedule(Date startDate, String desc, String start, String finish) {
        this.startDate = startDate;
        this.desc = desc;
        this.start = start;
        this.finish = finish;
    }

    public Date getStartDate() {
        return startDate;
    }

    public String getDesc() {
        return desc;
    }

    public String getStart() {
        return start;
    }

    public String getFinish() {
        return finish;
    }
}
