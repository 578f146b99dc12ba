/*
 * Holds three strings, company, id and regCode, and an android.os.Handler as TaskArgs. Every field
 * is final and set only in the constructor, so each getter returns exactly the argument given,
 * null included; id here is a String, unlike the int id in GetMessagesArgs.
 */
package com.alrolin.peoplehours.telme.tasks.implementations.args;

import android.os.Handler;

import com.alrolin.peoplehours.telme.tasks.TaskArgs;

public class GetWebServiceGCMArgs implements TaskArgs {
    private final String company;
    private final String id;
    private final String regCode;
    private final Handler handler;

    public GetWebServiceGCMArgs(String company, String id, String regCode, Handler handler) {
        this.company = company;
        this.id = id;
        this.regCode = regCode;
        this.handler = handler;
    }

    public String getCompany() {
        return company;
    }

    public String getId() {
        return id;
    }

    public String getRegCode() {
        return regCode;
    }

    public Handler getHandler() {
        return handler;
    }
}
