/*
 * Names the two message kinds: an ordinary message and a yes/no question.
 */
package com.alrolin.peoplehours.telme.messaging.objects;

public enum MessageType {
    DEFAULT,
    YES_NO
}
