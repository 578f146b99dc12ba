/*
 * Carries a call's returned text and exception text, both null until set.
 */
package com.alrolin.peoplehours.telme.messaging.objects;

public class MessageResponse {
    public String mats_return = null, mats_exception = null;
}
