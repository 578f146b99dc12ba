/*
 * Registers a push registration code with the server. It sends the company, user id and code from
 * the args to the TelMeRegisterGCM SOAP call, then posts a Message to the args' handler whatever
 * the outcome.
 */
package com.alrolin.peoplehours.telme.tasks.implementations;

import android.os.Message;

import com.alrolin.peoplehours.telme.TelMe;
import com.alrolin.peoplehours.telme.http.KeyValuePair;
import com.alrolin.peoplehours.telme.http.SoapClass;
import com.alrolin.peoplehours.telme.http.request.SoapRequest;
import com.alrolin.peoplehours.telme.http.response.SoapResponse;
import com.alrolin.peoplehours.telme.tasks.Task;
import com.alrolin.peoplehours.telme.tasks.implementations.args.GetWebServiceGCMArgs;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

public class GetWebServiceGCMTask extends Task<GetWebServiceGCMArgs> {

    public GetWebServiceGCMTask(GetWebServiceGCMArgs args) {
        super(args);
    }

    @Override
    public void onExecute() {
        SoapRequest sp = new SoapRequest();

        SoapClass sc = new SoapClass(TelMe.webserveUrl, "TelMeRegisterGCM");
        List<KeyValuePair> nvps = new ArrayList<>();
        nvps.add(new KeyValuePair("lcomp", getArgs().getCompany()));
        nvps.add(new KeyValuePair("l_id", getArgs().getId()));
        nvps.add(new KeyValuePair("regGCM", getArgs().getRegCode()));
        // The reply body is read and wrapped in a reader, but nothing here parses it or looks at
        // the response status.
        SoapResponse soapResponse = sp.getWebserviceConversion(sc, nvps);
        String s = soapResponse.getResponse();
        StringReader re;
        if (s != null) {
            re = new StringReader(s);


        }

        // Message.obtain(handler) sets only the target, leaving what at 0 and obj null, so the
        // receiver gets the same message on success and on failure.
        Message msg = Message.obtain(getArgs().getHandler());
        getArgs().getHandler().sendMessage(msg);
    }
}
