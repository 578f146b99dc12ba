/*
 * Copies the entries of one parsed FCM payload map into typed public fields. The nested
 * cFcmBroadcast uses getMessage to build a new cBroadcast from the fcmObject it inherits.
 */
package com.alrolin.peoplehours.telme.broadcastDuties.Data;

import com.alrolin.peoplehours.telme.util.UtilsFCM;
import com.google.gson.internal.LinkedTreeMap;

/**
 * cBroadcast holds the broadcast data received in an FCM message.
 */

public class cBroadcast {
    public String fcmBD_Title
            , fcmBD_Message
            , fcmBD_BDR
    ;

    public double fcmBD_EmployeeId
            , fcmBD_FcmType
    ;

    public LinkedTreeMap fcmBD_BroadcastInfo;

    public cBroadcast(LinkedTreeMap fcmBD) {
        this.fcmBD_Title = (String) fcmBD.get("fcmBD_Title");
        this.fcmBD_Message = (String) fcmBD.get("fcmBD_Message");
        // Gson keeps JSON numbers in a LinkedTreeMap as Double; a missing key gives null, and
        // unboxing it into this double field throws NullPointerException.
        this.fcmBD_EmployeeId = (Double) fcmBD.get("fcmBD_EmployeeId");
        this.fcmBD_BDR = (String) fcmBD.get("fcmBD_BDR");
        this.fcmBD_BroadcastInfo = (LinkedTreeMap) fcmBD.get("fcmBD_BroadcastInfo");
        this.fcmBD_FcmType = (Double) fcmBD.get("fcmBD_FcmType");
    }

    public class cFcmBroadcast extends UtilsFCM.fcmDetails {
        // Builds a cBroadcast from the received FCM object
        public cBroadcast getMessage() {
            cBroadcast cFB = new cBroadcast(this.fcmObject);
            return cFB;
        }


    }
}
