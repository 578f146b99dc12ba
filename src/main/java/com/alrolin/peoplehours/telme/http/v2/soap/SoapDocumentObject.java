/*
 * Gives typed reads over a map from tag names to text, such as the one
 * SoapDocument.getObjectFromElement builds, with a default for each type when a key is absent.
 */
package com.alrolin.peoplehours.telme.http.v2.soap;

import com.alrolin.peoplehours.telme.util.DateUtil;

import java.util.Date;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class SoapDocumentObject {

    private final Map<String, String> objectData;

    public SoapDocumentObject(Map<String, String> objectData) {
        this.objectData = objectData;
    }

    public String getString(String key) {
        return objectData.get(key);
    }

    public Integer getInteger(String key) {

        // StringUtils.isNumeric accepts only digits, so "12" gives 12 but "-3", "1.5" or an empty
        // string give 0. A digit string beyond int range makes parseInt throw.
        if (objectData.containsKey(key) && StringUtils.isNumeric(objectData.get(key))) {
            return Integer.parseInt(objectData.get(key));
        }
        return 0;

    }

    public Boolean getBoolean(String key) {
        if (objectData.containsKey(key)) {
            // parseBoolean is true only for the word true in any letter case, and anything else is
            // false.
            return Boolean.parseBoolean(objectData.get(key));
        }
        return false;
    }

    public Date getDate(String key) {
        if (!objectData.containsKey(key)) {
            return null;
        }
        return DateUtil.parseDateAlternative(getString(key));
    }

    public Double getDouble(String key) {
        if (!objectData.containsKey(key)) {
            return 0D;
        }
        // A present but non-numeric value makes parseDouble throw NumberFormatException.
        return Double.parseDouble(objectData.get(key));
    }

    public boolean containsKey(String key) {
        return objectData.containsKey(key);
    }

    public int getObjectSize() {
        return objectData.size();
    }
}
