/*
 * Turns a Gson-parsed map into a message with id, title, text and yes/no flag, and its inner
 * subclass builds one from the map it inherits.
 */
package com.alrolin.peoplehours.telme.messaging.objects;

import com.alrolin.peoplehours.telme.util.UtilsFCM;
import com.google.gson.internal.LinkedTreeMap;

public class cMessage {
    public int fcmMsg_Id;
    public String fcmMsg_Title,fcmMsg_Message;
    public boolean fcmMsg_YesNo;

    public cMessage(LinkedTreeMap fcmObject) {
        // Gson maps hold numbers as Double, so 42.0 is rounded to 42; a missing key fails on
        // unboxing.
        fcmMsg_Id = (int) Math.round((double) fcmObject.get("fcmMsg_Id"));
        fcmMsg_Title = (String) fcmObject.get("fcmMsg_Title");
        fcmMsg_Message = (String) fcmObject.get("fcmMsg_Message");
        fcmMsg_YesNo = (boolean) fcmObject.get("fcmMsg_YesNo");
    }

    public class cFcmMessage extends UtilsFCM.fcmDetails{
        public cFcmMessage(){

        }
        public cMessage getMessage(){
            return new cMessage(this.fcmObject);
        }
    }

}
