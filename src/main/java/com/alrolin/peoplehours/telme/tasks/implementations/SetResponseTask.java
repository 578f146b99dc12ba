/*
 * Sends the user's answer to the current message, tmdata.message, to the TelMeMessageProcess
 * service with the company, action and value. An OK reply is parsed into a MessageResponse. For
 * the action "FirstViewed", matched ignoring case, the task posts to the args' handler a message
 * whose what is the message id and whose obj is an MsVars of type view, which asks for the message
 * to be shown. Any other action posts the MessageResponse to the response handler with what 0.
 * That response is null when the reply was missing or not OK.
 */
package com.alrolin.peoplehours.telme.tasks.implementations;

import android.os.Message;

import com.alrolin.peoplehours.telme.MainMenu;
import com.alrolin.peoplehours.telme.XmlParser;
import com.alrolin.peoplehours.telme.http.KeyValuePair;
import com.alrolin.peoplehours.telme.http.SoapClass;
import com.alrolin.peoplehours.telme.http.request.SoapRequest;
import com.alrolin.peoplehours.telme.http.response.SoapResponse;
import com.alrolin.peoplehours.telme.http.response.SoapResponseStatus;
import com.alrolin.peoplehours.telme.messaging.objects.MessageResponse;
import com.alrolin.peoplehours.telme.tasks.Task;
import com.alrolin.peoplehours.telme.tasks.implementations.args.SetResponseArgs;
import com.alrolin.peoplehours.telme.tmdata;
import com.alrolin.peoplehours.telme.util.MsVars;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

public class SetResponseTask extends Task<SetResponseArgs> {
    public SetResponseTask(SetResponseArgs args) {
        super(args);
    }

    @Override
    public void onExecute() {

        List<KeyValuePair> nvps = new ArrayList<>();
        SoapRequest sp = new SoapRequest();



        SoapClass sc = new SoapClass(MainMenu.webserveUrl, "TelMeMessageProcess");



        nvps.add(new KeyValuePair("lcomp", tmdata.getCompanyId()));
        nvps.add(new KeyValuePair("action", getArgs().getAnswer()));
        nvps.add(new KeyValuePair("mval", getArgs().getResponse()));
        // tmdata.message must be set before this task runs. Its id is read here and again in the
        // FirstViewed branch.
        String holder = Integer.toString(tmdata.message.getMessageId());
        nvps.add(new KeyValuePair("messageId", holder));

        SoapResponse soapResponse = sp.getWebserviceConversion(sc, nvps);



        String s = soapResponse.getResponse();

        MessageResponse mr = null;
        // A null reply becomes an empty string because StringReader rejects null. The reader is
        // parsed only when the reply is non-null and the status is OK.
        StringReader re = new StringReader(s == null ? "" : s);

            if (s != null && soapResponse.getResponseStatus() == SoapResponseStatus.OK)
                mr = XmlParser.parseResponse(re);


        Message msg1;


        // A first view asks for the message to be shown again instead of reporting a response
        if (getArgs().getAnswer().equalsIgnoreCase("FirstViewed"))
         {
            MsVars msVars;
            msVars = new MsVars("view");
            msg1 = Message.obtain(getArgs().getHandler(), tmdata.message.getMessageId(), msVars);

            getArgs().getHandler().sendMessage(msg1);
        }
        else {
            // On a first view the parsed response is dropped; it reaches a handler only on this
            // path, where it may be null.
            msg1 = Message.obtain(getArgs().getHandlerResponse(), 0, mr);
            getArgs().getHandlerResponse().sendMessage(msg1);
        }



    }
}
