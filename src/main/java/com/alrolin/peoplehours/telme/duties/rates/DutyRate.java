/*
 * Immutable rate line for one schedule entry, with hours as a float and rate and amount kept as
 * preformatted text.
 */
package com.alrolin.peoplehours.telme.duties.rates;

public class DutyRate {
    private final int scheduleIndex;
    private final float hours;
    private final String rate;
    private final String amount;

    public DutyRate(int scheduleIndex, float hours, String rate, String amount) {
        this.scheduleIndex = scheduleIndex;
        this.hours = hours;
        this.rate = rate;
        this.amount = amount;
    }

    /**
     * Joins the fields into one string; float 8 prints as "8.0", so hours 8, rate "12.50" and
     * amount "100.00" give "Hours 8.0, Rate 12.50, Amount 100.00".
     */
    public String getLine() {
        return "Hours " + hours + ", Rate " + rate + ", Amount " + amount;
    }

    public int getScheduleIndex() {
        return scheduleIndex;
    }

    public float getHours() {
        return hours;
    }

    public String getRate() {
        return rate;
    }

    public String getAmount() {
        return amount;
    }
}
