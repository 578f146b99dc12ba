/*
 * String constants shared across the app: storage keys prefixed "tm", plain message words
 * (answered, live, saved, view, all), crash-message keys and two registration status names.
 */
package com.alrolin.peoplehours.telme;

public class Constants {
    /**
     * Each KEY_ value is the lower-case suffix with a "tm" prefix, e.g. KEY_DUTYID is "tmdutyid".
     * The values must stay distinct so that stored entries do not overwrite one another.
     */
    public static final String KEY_USERID = "tmuserid";
    public static final String KEY_DUTYID = "tmdutyid";
    public static final String KEY_PUSHNOTE = "tmpushnote";
    public static final String KEY_COMPANY = "tmcompany";
    public static final String KEY_DUTYINFO = "tmdutyinfo";
    public static final String KEY_MESSAGE = "tmmessage";
    public static final String KEY_DUTYCALLS = "tmdutycalls";
    public static final String messstr_answered = "answered";
    public static final String messstr_live = "live";
    public static final String messstr_saved = "saved";
    public static final String messstr_view = "view";
    public static final String messstr_all = "all";

    /**
     * The crash keys differ only by a zero-padded two-digit suffix, so they also sort in numeric
     * order as strings.
     */
    public static final String CRASH_MESSAGE00 = "crashmessage00";
    public static final String CRASH_MESSAGE01 = "crashmessage01";
    public static final String CRASH_MESSAGE02 = "crashmessage02";
    public static final String CRASH_MESSAGE03 = "crashmessage03";
    public static final String CRASH_MESSAGE04 = "crashmessage04";
    public static final String CRASH_MESSAGE05 = "crashmessage05";
    public static final String CRASH_MESSAGE06 = "crashmessage06";
    public static final String CRASH_MESSAGE07 = "crashmessage07";
    public static final String CRASH_MESSAGE08 = "crashmessage08";
    public static final String CRASH_MESSAGE09 = "crashmessage09";
    public static final String CRASH_MESSAGE10 = "crashmessage10";
    public static final String CRASH_MESSAGE11 = "crashmessage11";

    /**
     * Index i holds the key whose suffix is i, e.g. CRASH_CONSTANTS[3] is "crashmessage03". The
     * array has eleven entries, 00 through 10.
     */
    public static final String[] CRASH_CONSTANTS = new String[]{
            CRASH_MESSAGE00, CRASH_MESSAGE01, CRASH_MESSAGE02, CRASH_MESSAGE03, CRASH_MESSAGE04,
            CRASH_MESSAGE05, CRASH_MESSAGE06, CRASH_MESSAGE07, CRASH_MESSAGE08, CRASH_MESSAGE09,
            CRASH_MESSAGE10
    };

    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";
}
