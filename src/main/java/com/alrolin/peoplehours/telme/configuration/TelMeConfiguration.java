/*
 * Holds fixed app settings: the app name, a list of web service base URLs of which
 * getWebServiceURL returns only the entry at index 4, and a test flag.
 */
package com.alrolin.peoplehours.telme.configuration;

import com.alrolin.peoplehours.telme.TelMe;

public class TelMeConfiguration {

    public static final String APP_NAME = "telme";
    public static final String[] WEBSERVICE_URLS = {
            "https://app-server.example/testr2"

            , "http://203.0.113.10:4444/v1.10.4.1"
            , "http://203.0.113.10:3392/v1.10.5.0"

            , "http://203.0.113.20/v1.5.7.0"
            , "http://192.168.10.58/v1.10.5.1"

    };
    public static final boolean TEST_MODE = true;

    public static String getWebServiceURL() {
        // Index 4 is the last entry, so reordering or shortening the array changes or breaks the
        // endpoint.
        return WEBSERVICE_URLS[4];

    }

    /**
     * Returns the package of the TelMe class.
     *
     * @return -  base package
     */
    public static String getBasePackage() {
        String fullName = TelMe.class.getPackage().getName();
        String basePackage = fullName;

        return basePackage;
    }
}
