/*
 * Defines five constants numbered by declaration position; Get_Enum maps an integer back by that
 * position, so Get_Enum(2) returns BDT_OnlyRespondedTo and values outside 0 to 4 raise
 * IllegalArgumentException.
 */
package com.alrolin.peoplehours.telme.broadcastDuties.Data;

public enum BroadcastDataTypeenum {
    BDT_All,
    BDT_AllExceptRespondedTo,
    BDT_OnlyRespondedTo,
    BDT_OnlyAccepted,
    BDT_OnlyRejected;

    private final int value;

    private BroadcastDataTypeenum() {
        value = this.ordinal();
    }

    public static BroadcastDataTypeenum Get_Enum(int data) throws IllegalArgumentException {
        try {
            return values()[data];
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new IllegalArgumentException("Unknown enum value :" + data);
        }
    }
}
