/*
 * Reads the update duty reply from the DOM. Inside TelMeUpdateDutyResponse, the
 * TelMeUpdateDutyResult element supplies the exception text, a success flag and a numeric pin from
 * UD_DutyInfo. The message comes from sMessage under UD_DutyMessage. The private helpers find the
 * first descendant with a given tag name and read its trimmed text.
 */
package com.alrolin.peoplehours.telme.http.v2.responses.implementations;

import com.alrolin.peoplehours.telme.http.v2.responses.SoapResponse;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocument;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class DutyMonitorChangeResponse extends SoapResponse {

    private String exception;
    private Boolean success;
    private String message;
    private int  pin;


    public DutyMonitorChangeResponse(SoapDocument soapDocument) {
        super(soapDocument);
        // Any failure, such as a missing outer element or a missing sMessage, resets all four
        // fields to their defaults. Partial values never remain: exception and message are empty,
        // success is false and pin is 0.
        try {
            Element elem = getSoapDocument().getElement("TelMeUpdateDutyResponse");
            Element onlyChild = getChildElement(elem, "TelMeUpdateDutyResult");
            Element dutyMessageElement = getChildElement(onlyChild, "UD_DutyMessage");
            Element messageElement = getChildElement(dutyMessageElement, "sMessage");
            exception = getTextContent(onlyChild, "UD_Exception");
            // A missing UD_Success gives empty text, which parses as false.
            success = Boolean.parseBoolean(getTextContent(onlyChild, "UD_Success"));
            // Unlike the helper values, this text is not trimmed. A missing UD_DutyMessage or
            // sMessage throws at this point or earlier, which applies the defaults.
            message = messageElement.getTextContent();
            pin = getIntegerContent(onlyChild, "UD_DutyInfo");
        } catch(Exception e) {
            exception = "";
            success = false;
            pin = 0;
            message = "";
        }

    }

    /**
     * getElementsByTagName searches all descendants in document order, not only direct children.
     * item(0) is null when nothing matches.
     */
    private Element getChildElement(Element parent, String tagName) {
        NodeList nodeList = parent.getElementsByTagName(tagName);
        return (Element) nodeList.item(0);
    }


    private String getTextContent(Element parent, String tagName) {
        Element childElement = getChildElement(parent, tagName);
        return childElement != null ? childElement.getTextContent().trim() : "";
    }

    /**
     * Empty or non-numeric text such as "12a" yields 0. " 42 " gives 42 because getTextContent
     * trims first.
     */
    private int getIntegerContent(Element parent, String tagName) {
        String content = getTextContent(parent, tagName);
        try {
            return Integer.parseInt(content);
        } catch (NumberFormatException e) {
            return 0; // Default or error value
        }
    }


    @Override
    public String getNameSpace() {
        return "TelMeUpdateDutyResponse";
    }

    public String getException() {
        return exception;
    }

    public Boolean getSuccess() {
        // Never null after construction, since both the normal path and the catch path assign it.
        return success;
    }

    public int getPin() {
        return pin;
    }

    public String getMessage() {
        return message;
    }
}
