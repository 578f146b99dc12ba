/*
 * Calls the TelMeServerLocations SOAP service with no parameters, at the web service URL taken
 * from the args' preferences. It gives the reply to XmlParser.parseServerLocations and reports to
 * the args' handler with an empty message. The message is 1 when the status is not OK and 0 after
 * parsing, so exactly one of the two is sent per run.
 */
package com.alrolin.peoplehours.telme.tasks.implementations;

import android.content.Context;

import com.alrolin.peoplehours.telme.XmlParser;
import com.alrolin.peoplehours.telme.http.KeyValuePair;
import com.alrolin.peoplehours.telme.http.SoapClass;
import com.alrolin.peoplehours.telme.http.request.SoapRequest;
import com.alrolin.peoplehours.telme.http.response.SoapResponse;
import com.alrolin.peoplehours.telme.http.response.SoapResponseStatus;
import com.alrolin.peoplehours.telme.tasks.Task;
import com.alrolin.peoplehours.telme.tasks.implementations.args.GetServerLocationsArgs;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

public class GetServerLocationsTask extends Task<GetServerLocationsArgs> {

    public Context con;

    public GetServerLocationsTask(GetServerLocationsArgs args, Context con) {
        super(args);
        this.con = con;
    }

    @Override
    public void onExecute() {


            SoapRequest sp = new SoapRequest();

            SoapClass sc = new SoapClass( getArgs().getPrefs().webserve_url(), "TelMeServerLocations");
            List<KeyValuePair> nvps = new ArrayList<>();
            SoapResponse soapResponse = sp.getWebserviceConversion(sc, nvps);



            // Returning here skips parsing and never sends 0, so handlers must treat 1 as the
            // failure signal.
            if (soapResponse.getResponseStatus() != SoapResponseStatus.OK){
                getArgs().getHandler().sendEmptyMessage(1);
                return;
            }
            String s = soapResponse.getResponse();

            StringReader re;


                re = new StringReader(s);
                XmlParser.parseServerLocations(re);




        getArgs().getHandler().sendEmptyMessage(0);
    }
}
