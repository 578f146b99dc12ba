package com.alrolin.peoplehours.telme.messaging.objects;

/**
 * One row of the message list: a MessageDetail with the list it belongs to ("live", "saved",
 * "answered"). The list gives only id, type, title and text, so the flags stay false.
 */
public class EmployeeMessage extends MessageDetail {
    private final String type;

    public EmployeeMessage(int messageId, String type, String title, String message) {
        super(messageId, message, title, false, false, false);
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public String getMessageTitle() {
        return getTitle();
    }
}
