/*
 * Loads control-room contact details for the current company and duty branch from
 * TelMeBranchControlRoomDetails, stores the chosen contact in the shared tmdata.contactDetails,
 * and then signals the Handler with an empty message 0. Parameters are read from tmdata when they
 * are built, so they reflect the state at send time.
 */
package com.alrolin.peoplehours.telme.http.v2.requests.implementations;

import android.os.Handler;

import com.alrolin.peoplehours.telme.duties.calls.ContactDetails;
import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.ContactDetailsResponse;
import com.alrolin.peoplehours.telme.tmdata;
import com.alrolin.peoplehours.telme.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;

public class ContactDetailsRequest extends SoapRequest<ContactDetailsResponse> {

    private final Handler handler;
    private static final String ENDPOINT = "TelMeBranchControlRoomDetails";

    public ContactDetailsRequest(Handler handler) {
        super(ContactDetailsResponse.class, handler, ENDPOINT);
        this.handler = handler;
    }

    @Override
    public void onRequestComplete(ContactDetailsResponse response) {
        try {
            // Wrapping the result in brackets lets a single object or a comma-separated run of
            // objects parse the same way as an array, e.g. {...} becomes [{...}].
            String json = "[" + response.getDetailsResult() + "]";
            ContactDetails[] contactDetails = JsonUtil.getGsonInstance().fromJson(json, ContactDetails[].class);
            tmdata.contactDetails = getContactDetails(contactDetails);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sent whether or not parsing succeeded, so the receiver must read tmdata.contactDetails
        // itself and handle null.
        handler.sendEmptyMessage(0);
    }


    /**
     * Returns the first contact in array order that is both active and a control-room contact;
     * returns null when the array is null or nothing matches, which then sets
     * tmdata.contactDetails to null.
     */
    public ContactDetails getContactDetails(ContactDetails[] contactDetails) {
        if (contactDetails != null)
            for (ContactDetails details : contactDetails) {
                if (details.isActive() && details.isControlRoomContact()) {
                    return details;
                }
            }
        return null;
    }

    @Override
    public Map<String, Object> getRequestParameters() {
        return new HashMap<String, Object>() {{
            put("lcomp", tmdata.getCompanyId());
            // Without current duty info the branch id falls back to 0.
            put("branchID", (tmdata.dutyInfo != null ? tmdata.dutyInfo.getBranchId() : 0));
        }};
    }
}
