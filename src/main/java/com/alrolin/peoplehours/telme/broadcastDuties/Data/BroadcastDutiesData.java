/*
 * Holds one duty record as public fields set by the constructor and turns it into display text one
 * column at a time. getLine splits Start and Finish at T into date and time parts and reformats
 * them only if all four parts parse. It then returns the column chosen by index, and the split
 * parts are rebuilt on every call.
 */
package com.alrolin.peoplehours.telme.broadcastDuties.Data;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A broadcast duty record; getLine returns its columns formatted for display.
 */
public class BroadcastDutiesData {

    /**
     * Shared formatter used only by column 7 to render a dd/MM/yyyy date.
     */
    public static final SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
    public int BroadcastId,
            DutyId,
            EmployeeId,
            Response,
            DutyTypeId,
            DutyStateId,
            PostId,
            EmployeeServiceId,
            SIN;
    public double Hours;
    public String CreatedAt, DutyExpiryTime,
            Username,
            Name,
            ShortName,
            Address1,
            Address2,
            City,
            PostalCode, Start, Finish;
    /**
     * Working copies of the split Finish and Start text, rebuilt on each getLine call before any
     * column is chosen.
     */
    private String[] Finishsplit;
    private String[] Startsplit;


    public BroadcastDutiesData() {
    }

    public BroadcastDutiesData(int broadcastId, String username, String createdAt, int dutyId, String dutyExpiryTime, int employeeId, int response, int dutyTypeId, int dutyStateId, String start, String finish, double hours, int postId, int employeeServiceId, int SIN, String name, String shortName, String address1, String address2, String city, String postalCode) {
        BroadcastId = broadcastId;
        Username = username;
        CreatedAt = createdAt;
        DutyId = dutyId;
        DutyExpiryTime = dutyExpiryTime;
        EmployeeId = employeeId;
        Response = response;
        DutyTypeId = dutyTypeId;
        DutyStateId = dutyStateId;
        Start = start;
        Finish = finish;
        Hours = hours;
        PostId = postId;
        EmployeeServiceId = employeeServiceId;
        this.SIN = SIN;
        Name = name;
        ShortName = shortName;
        Address1 = address1;
        Address2 = address2;
        City = city;
        PostalCode = postalCode;
    }

    /**
     * Extracts one column of this record formatted for display.
     *
     * @param column - the column to be extracted
     * @return - data from the column
     */
    public String getLine(int column) {
        // Start and Finish must be non-null and contain T; without T the split has one element and
        // column 5 throws on the missing index.
        Startsplit = Start.split("T");
        SimpleDateFormat dfd = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        Finishsplit = Finish.split("T");
        // Reformats the date part from yyyy-MM-dd to EEEE dd/MM/yyyy

        try {
            // These parses only check the format, and the time results are discarded; if any parse
            // throws, the catch below leaves the raw split parts as they are.
            Date lDutyDate = dfd.parse(Startsplit[0]);
            Date lFinishDate = dfd.parse(Finishsplit[0]);
            sdf.parse(Startsplit[1]);
            sdf.parse(Finishsplit[1]);

            dfd.applyPattern("EEEE dd/MM/yyyy");
            // Reached only after all four parses succeed, so columns 4 and 5 show either fully
            // reformatted or fully raw parts, with a date part becoming the weekday name plus
            // dd/MM/yyyy.
            Startsplit[0] = dfd.format(lDutyDate);
            Finishsplit[0] = dfd.format(lFinishDate);

            // removes seconds from time
            sdf.applyPattern("HH:mm");
            // Drops the last three characters, so 08:30:00 becomes 08:30; this relies on the time
            // ending in :ss.
            Startsplit[1] =Startsplit[1].substring(0, Startsplit[1].length() - 3);
            Finishsplit[1] =Finishsplit[1].substring(0, Finishsplit[1].length() - 3);
        } catch (Exception e) {
        }

        switch (column) {
            case 0:
                return Name;
            case 1:
                return Address1 + "(SIN = " + SIN + ")";
            case 2:
                return Address2 + "," + City;
            case 3:
                return PostalCode;
            case 4:
                return Startsplit[0];
            case 5:
                return Startsplit[1] + " - " + Finishsplit[1];
            case 6:
                return String.valueOf(DutyStateId);
            case 7:
                String date;
                try {
                    // Parses Start afresh instead of using Startsplit, so this gives dd/MM/yyyy
                    // with no weekday and falls back to the whole raw Start when parsing fails.
                    date = df.format(new SimpleDateFormat("yyyy-MM-dd").parse(Start.split("T")[0]));
                } catch (Exception e) {
                    date = Start;
                }
                return PostId + "\n" + date;
            case 8:
                return String.valueOf(DutyId);
            default:
                // Any column outside 0 to 8 yields an empty string rather than an error.
                return "";
        }
    }
}
