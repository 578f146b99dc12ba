/*
 * Fetches either one message's detail (type "view", matched ignoring case) or the employee's
 * message list from the SOAP service, then hands the XML to XmlParser and posts a Message to a
 * handler. The request name and the parameters msg_id or l_id, lcomp and mt all depend on the
 * type. A list fetch is skipped when tmdata.messageItems already holds items, unless
 * MainMenu.ignorecache is set. A fetch with a non-zero message id always goes out. Detail results
 * go to the view handler with what set to the id. List results go to the list handler with what 0
 * and an MsVars for the type.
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
import com.alrolin.peoplehours.telme.tasks.Task;
import com.alrolin.peoplehours.telme.tasks.implementations.args.GetMessagesArgs;
import com.alrolin.peoplehours.telme.tmdata;
import com.alrolin.peoplehours.telme.util.MsVars;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

public class GetMessagesTask extends Task<GetMessagesArgs> {
    public GetMessagesTask(GetMessagesArgs args) {
        super(args);
    }

    @Override
    public void onExecute() {
        List<KeyValuePair> nvps = new ArrayList<>();
        SoapRequest sp = new SoapRequest();

        int id = 0;


        SoapClass sc;
        MsVars msVars;

        String command;

        if (getArgs().getType().equalsIgnoreCase("view")) {
            command = "TelMeGetMessage";
            id = getArgs().getId();
            //Message detail
            nvps.add(new KeyValuePair("msg_id", Integer.toString(getArgs().getId())));
        } else {
            command = "TelMeGetMessageList";
        }

        sc = new SoapClass(MainMenu.webserveUrl, command);


        // A "view" whose id is 0 also lands here. It then sends msg_id, l_id and mt "view" to
        // TelMeGetMessage, and the reply is parsed and reported as a list.
        if (id == 0){
            //Message list
            nvps.add(new KeyValuePair("l_id", Integer.toString(tmdata.getEmployeeId())));
        }

        nvps.add(new KeyValuePair("lcomp", tmdata.getCompanyId()));


        msVars = new MsVars(getArgs().getType());


        if(getArgs().getType().equalsIgnoreCase("view"))
            nvps.add(new KeyValuePair("mt", "view"));
        else
            nvps.add(new KeyValuePair("mt", "all"));

        String s = null;
        // The list is only fetched again when there is no cached copy or the cache is ignored
        if (id != 0 || MainMenu.ignorecache || tmdata.messageItems == null || tmdata.messageItems.size() == 0) {

            SoapResponse soapResponse = sp.getWebserviceConversion(sc, nvps);
            s = soapResponse.getResponse();
            StringReader re;
            // Replies of 10 characters or fewer, and replies with a non-OK status, are not parsed.
            // The handler below is still notified.
            if (s != null && s.length() > 10) {
                re = new StringReader(s);
                if (soapResponse.getResponseStatus() == SoapResponseStatus.OK){
                    if (id != 0)
                        XmlParser.parseMessage(re);
                    else
                        XmlParser.parseMessageItems(re);
                }
            }
        }

        Message message;
        if (id != 0){
            // what carries the message id and obj is null, so the view handler reads the detail
            // from where XmlParser put it.
            message = Message.obtain(getArgs().getHandlerView(), id, null);
            getArgs().getHandlerView().sendMessage(message);
        }
        else{
            message = Message.obtain(getArgs().getHandler(), id, msVars);
            getArgs().getHandler().sendMessage(message);
        }


    }
}
