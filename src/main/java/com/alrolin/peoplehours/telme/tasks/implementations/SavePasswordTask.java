/*
 * Loads the branch control room contact details once and caches them in tmdata.contactDetails.
 * When the cache is null, it calls TelMeBranchControlRoomDetails with the company id and the
 * branch id of the current duty, or "0" when there is none. It unescapes the reply, extracts the
 * TelMeBranchControlRoomDetailsResult element, and stores the parsed contacts. Either way it ends
 * by sending empty message 0 to tmdata.handlerContact, so that handler has to read the details
 * from tmdata.
 */
package com.alrolin.peoplehours.telme.tasks.implementations;

import com.alrolin.peoplehours.telme.XmlParser;
import com.alrolin.peoplehours.telme.http.KeyValuePair;
import com.alrolin.peoplehours.telme.http.SoapClass;
import com.alrolin.peoplehours.telme.http.request.SoapRequest;
import com.alrolin.peoplehours.telme.http.response.SoapResponse;
import com.alrolin.peoplehours.telme.tasks.Task;
import com.alrolin.peoplehours.telme.tasks.implementations.args.SavePasswordArgs;
import com.alrolin.peoplehours.telme.tmdata;

import org.w3c.dom.Document;

import java.util.ArrayList;
import java.util.List;

public class SavePasswordTask extends Task<SavePasswordArgs> {
    public SavePasswordTask(SavePasswordArgs args) {
        super(args);
    }

    @Override
    public void onExecute(){
        if (tmdata.contactDetails == null) {
                SoapRequest sp = new SoapRequest();
                SoapClass sc = new SoapClass(tmdata.tm_wsUrl,
                        "TelMeBranchControlRoomDetails");
                List<KeyValuePair> nvps = new ArrayList<KeyValuePair>();
                nvps.add(new KeyValuePair("lcomp", tmdata.getCompanyId()));
                String holder = "0";
                if (tmdata.dutyInfo != null) {
                    holder = Integer.toString(tmdata.dutyInfo.getBranchId());
                }
               nvps.add(new KeyValuePair("branchID", holder));
                SoapResponse soapResponse = sp.getWebserviceConversion(sc, nvps);
                String s = soapResponse.getResponse();

                // A null reply leaves contactDetails null, so the next run calls the service again
                // instead of using a cache.
                if (s != null) {
                    // Only &lt; and &gt; are unescaped, as in the schedule task, before the result
                    // element is extracted.
                    s = s.replace("&lt;", "<");
                    s = s.replace("&gt;", ">");
                    String doc = XmlParser.parseInfoFromXML(s,
                            "TelMeBranchControlRoomDetailsResult");
                    tmdata.contactDetails = XmlParser.GetContactDetails(doc);
                }

            tmdata.handlerContact.sendEmptyMessage(0);

            }
        else
            tmdata.handlerContact.sendEmptyMessage(0);
        }

    }
