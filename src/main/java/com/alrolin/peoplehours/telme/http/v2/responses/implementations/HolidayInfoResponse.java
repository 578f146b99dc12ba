/*
 * Builds a holiday status and a list of holiday schedule entries from the TelMeHolidayInfoResult
 * element. The constructor first reads the isHours and isDays flags. These choose which status
 * element to read and whether the booked and taken totals come from hour or day keys. A status
 * object with too few entries counts as no data and leaves both status and schedules null.
 * Otherwise the schedules are read from the first hinfoSchedule element.
 */
package com.alrolin.peoplehours.telme.http.v2.responses.implementations;

import com.alrolin.peoplehours.telme.holidays.HolidaySchedule;
import com.alrolin.peoplehours.telme.holidays.HolidayStatus;
import com.alrolin.peoplehours.telme.http.v2.responses.SoapResponse;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocument;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocumentObject;
import com.alrolin.peoplehours.telme.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class HolidayInfoResponse
     extends SoapResponse
{
    /**
     * Both flags are set from the reply. Each defaults to false when its tag is absent, so both
     * can be false together.
     */
    private final Boolean isHours;
    private final Boolean isDays;
    private final HolidayStatus holidayStatus;
    private final List<HolidaySchedule> holidaySchedules;

    public HolidayInfoResponse(SoapDocument doc)
    {
        super(doc, false);

        Element element = ((Element)getSoapDocument().getElement("TelMeHolidayInfoResult"));
        // getElementsByTagName matches descendants at any depth, not only direct children, and its
        // matching is case-sensitive, unlike the equalsIgnoreCase checks elsewhere.
        NodeList holidayScheduleNodeList = element.getElementsByTagName("hinfoSchedule");
        NodeList isHoursNodeList = element.getElementsByTagName("isHours");
        NodeList isDaysNodeList = element.getElementsByTagName("isDays");
         // A missing tag gives false. Boolean.parseBoolean is true only for "true" in any letter
         // case, so a value of "1" or "yes" also gives false.
         isHours = isHoursNodeList.getLength() > 0 ? Boolean.parseBoolean(isHoursNodeList.item(0).getTextContent()) : false;
         isDays = isDaysNodeList.getLength() > 0 ? Boolean.parseBoolean(isDaysNodeList.item(0).getTextContent()) : false;

        // Parse status
        SoapDocumentObject soapObjectStatus;
        // Hours take priority: when both flags are true, hInfoHoursStatus is read. The days case
        // and the no-flag case both read hinfoStatus.
        if (isHours)
        {
            Element node = (Element) element.getElementsByTagName("hInfoHoursStatus").item(0);
            soapObjectStatus = doc.getObjectFromElement(node);
        }
        else if (isDays)
        {
            Element node = (Element) element.getElementsByTagName("hinfoStatus").item(0);
            soapObjectStatus = doc.getObjectFromElement(node);
        }
        else
        {
            Element node = (Element) element.getElementsByTagName("hinfoStatus").item(0);
            soapObjectStatus = doc.getObjectFromElement(node);
        }


        // parse status object
        if (soapObjectStatus.getObjectSize() <= 2)
        {
            holidayStatus = null;
            holidaySchedules = null;
        }
        else
        {
            // The booked and taken keys depend on isHours: hsBookedHours and hsTakenHours when it
            // is true, otherwise hsBookedDays and hsTakenDays. The days keys are also used when
            // neither flag is set.
            holidayStatus = new HolidayStatus(DateUtil.parseDateAlternative(soapObjectStatus.getString("hsStart")),
                                                                  DateUtil.parseDateAlternative(soapObjectStatus.getString("hsFinish")),
                                                                  soapObjectStatus.getString("hsEntitled"),
                                                                  soapObjectStatus.getString("hsAccrued"),
                                                                  soapObjectStatus.getString(isHours ? "hsBookedHours" : "hsBookedDays"),
                                                                  soapObjectStatus.getString("hsRemainAfterBooked"),
                                                                  soapObjectStatus.getString(isHours ? "hsTakenHours" : "hsTakenDays"),
                                                                  soapObjectStatus.getString("hsRemainingAfterTaken"),
                                                                  isHours,
                                                                  isDays);

            //parse  holidaySchedule
            holidaySchedules = new ArrayList<>();
            // Only the first hinfoSchedule element is used; any later ones are ignored. With none,
            // the schedules list stays empty, not null.
            if (holidayScheduleNodeList.getLength() > 0)
            {
                NodeList holidayInfo = holidayScheduleNodeList.item(0).getChildNodes();
                for (int i = 0; i < holidayInfo.getLength(); i++)
                {
                    Node node = holidayInfo.item(i);
                    // Whitespace and other non-element children are skipped, so each element child
                    // becomes exactly one schedule entry, kept in document order.
                    if (node instanceof Element)
                    {
                        SoapDocumentObject soapObjectHoliday = getSoapDocument().getObjectFromElement((Element) node);
                        // Only hschedStart_Date goes through DateUtil.parseDateAlternative.
                        // hschedStart and hschedFinish are passed on as raw strings.
                        HolidaySchedule holidaySchedule = new HolidaySchedule(DateUtil.parseDateAlternative(soapObjectHoliday.getString("hschedStart_Date")),
                                                                                                 soapObjectHoliday.getString("hschedDesc"),
                                                                                                 soapObjectHoliday.getString("hschedStart"),
                                                                                                 soapObjectHoliday.getString("hschedFinish"));
                        holidaySchedules.add(holidaySchedule);
                    }
                }
            }
        }

    }

    @Override
    public String getNameSpace()
    {
        return "TelMeHolidayInfoResponse";
    }

    /**
     * Null when the status object had two or fewer entries.
     */
    public HolidayStatus getHolidayStatus()
    {
        return holidayStatus;
    }
    /**
     * Null in the same no-data case, and an empty list when the status is present but no schedule
     * elements exist.
     */
    public List<HolidaySchedule> getHolidaySchedules()
    {
        return holidaySchedules;
    }
    public Boolean isHours()
    {
        return isHours;
    }
    public Boolean isDays()
    {
        return isDays;
    }

}
