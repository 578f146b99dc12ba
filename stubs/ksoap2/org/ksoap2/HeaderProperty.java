// Stand-in for ksoap2-android, which no registry here serves: one HTTP header, as
// http/request/SoapRequest.java reads the reply's headers.
package org.ksoap2;

public class HeaderProperty {
    private final String key;
    private final String value;

    public HeaderProperty(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
