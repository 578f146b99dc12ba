/*
 * Holds one message's id, title, body text and three flags: whether it asks a yes/no question,
 * whether it is saved and whether it is answered. It is a plain mutable holder that callers fill
 * through either constructor or the setters.
 */
package com.alrolin.peoplehours.telme.messaging.objects;

public class MessageDetail {
    private int messageId;
    private String message;
    private String title;
    private boolean isYesNo;
    private boolean isSaved;
    private boolean isAnswered;

    /**
     * Gives the same values Java would assign by default: id 0, null text and all three flags
     * false.
     */
    public MessageDetail(){
        messageId = 0;
        message = null;
        title =null;
        isYesNo = false;
        isSaved = false;
        isAnswered = false;
    }

    /**
     * Stores each argument as given with no checks, so null text or a zero id pass through
     * unchanged.
     */
    public MessageDetail(int messageId, String message, String title, boolean isYesNo, boolean isSaved, boolean isAnswered) {
        this.messageId = messageId;
        this.message = message;
        this.title = title;
        this.isYesNo = isYesNo;
        this.isSaved = isSaved;
        this.isAnswered = isAnswered;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSaved() {
        return isSaved;
    }

    public void setSaved(boolean saved) {
        isSaved = saved;
    }

    public boolean isAnswered() {
        return isAnswered;
    }

    public void setAnswered(boolean answered) {
        isAnswered = answered;
    }

    public boolean isYesNo() {
        return isYesNo;
    }

    public void setYesNo(boolean yesNo) {
        isYesNo = yesNo;
    }
}
