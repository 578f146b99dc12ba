/*
 * Reads a duty id and an action text from a Gson LinkedTreeMap built from an FCM message. It
 * reports whether an action is present and whether that action is a delete. The inner cFcmDuty
 * rebuilds a cDuty from its inherited fcmObject on each call.
 */
package com.alrolin.peoplehours.telme.duties;

import com.alrolin.peoplehours.telme.util.UtilsFCM;
import com.google.gson.internal.LinkedTreeMap;

public class cDuty {

    public String DutyId;
    public String ActionTypeStr;

    // create from fcm
    public cDuty(LinkedTreeMap treeMap) {
        // Gson stores JSON numbers as Double, so the id is rounded to int before being turned into
        // text: 42.0 becomes "42".
        DutyId = String.valueOf((int)Math.round((Double) treeMap.get("DutyId")));
        // String.valueOf turns a missing key into the text "null", which hasAction then counts as
        // an action.
        ActionTypeStr = String.valueOf(treeMap.get("ActionTypeStr"));
    }

    public boolean hasAction() {
        if (ActionTypeStr != null  &&   ActionTypeStr.length() > 0)
            return true;
        else
            return false;
    }

    public boolean  isDelete() {
        if (ActionTypeStr != null  &&   ActionTypeStr.length() > 0) {
            // The match ignores case and looks for a substring, so "Delete" and "DeleteAll" both
            // count.
            return ActionTypeStr.toLowerCase().contains("delete");
        }
        return false;
    }

    /**
     * Returns 0 when DutyId does not parse as an int.
     */
    public int getDuty() {
        int jobNum = 0;
        try {
            jobNum = Integer.parseInt(DutyId);
        } catch (Exception e) {
            // badly formed duty
        }
        return jobNum;
    }


    public class cFcmDuty extends UtilsFCM.fcmDetails {
        public cDuty getDuty() {
            return new cDuty(this.fcmObject);
        }

        public boolean isDelete() {
            cDuty duty = this.getDuty();
            String actionTypeStr = duty.ActionTypeStr;
            if (actionTypeStr != null && actionTypeStr.length() > 0) {
                return actionTypeStr.toLowerCase().contains("delete");
            }
            return false;
        }
    }

}
