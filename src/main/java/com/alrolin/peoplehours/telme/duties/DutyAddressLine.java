/*
 * Turns up to three free-text address lines plus a post code into an ordered list of typed lines,
 * each pairing the text with a DutyAddressLineType. The static builder is the only code here that
 * picks a type. Instances stay mutable through their setters.
 */
package com.alrolin.peoplehours.telme.duties;

import com.google.common.collect.Lists;

import java.util.List;

public class DutyAddressLine {
    private String name;
    private DutyAddressLineType type;

    public DutyAddressLine(String name, DutyAddressLineType type) {
        this.name = name;
        this.type = type;
    }

    /**
     * Null or empty arguments are skipped, so the list holds zero to four entries, in argument
     * order with the post code last; e.g. ("x", null, "", "y") gives [TEXT x, POSTAL_CODE y]. A
     * blank but non-empty string such as " " is kept.
     */
    public static List<DutyAddressLine> generateAddressList(String addressLine1, String addressLine2, String addressLine3, String postCode) {
        List<DutyAddressLine> dutyAddressLines = Lists.newArrayList();
        if (addressLine1 != null && !addressLine1.isEmpty()) {
            dutyAddressLines.add(new DutyAddressLine(addressLine1, DutyAddressLineType.TEXT));
        }
        if (addressLine2 != null && !addressLine2.isEmpty()) {
            dutyAddressLines.add(new DutyAddressLine(addressLine2, DutyAddressLineType.TEXT));
        }
        if (addressLine3 != null && !addressLine3.isEmpty()) {
            dutyAddressLines.add(new DutyAddressLine(addressLine3, DutyAddressLineType.TEXT));
        }
        if (postCode != null && !postCode.isEmpty()) {
            dutyAddressLines.add(new DutyAddressLine(postCode, DutyAddressLineType.POSTAL_CODE));
        }
        return dutyAddressLines;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public DutyAddressLineType getType() {
        return type;
    }

    public void setType(DutyAddressLineType type) {
        this.type = type;
    }
}
