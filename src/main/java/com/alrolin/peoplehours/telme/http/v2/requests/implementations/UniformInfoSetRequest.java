/*
 * Sends an employee's uniform sizes and flags to the "TelMeUniformSet" operation and passes the
 * JSON string from the reply to the caller's Handler. The constructor stores every value.
 * getRequestParameters turns those values into the named parameter map, and onRequestComplete
 * forwards the result as a message with what 0.
 */
package com.alrolin.peoplehours.telme.http.v2.requests.implementations;

import android.os.Handler;
import android.os.Message;

import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.UniformInfoSetResponse;

import java.util.HashMap;
import java.util.Map;

public class UniformInfoSetRequest extends SoapRequest<UniformInfoSetResponse>{

    private static final String ENDPOINT = "TelMeUniformSet";

    private final String company;

    private final int employeeId;

    private final String chestSize;

    private final String waistSize;

    private final String insideLeg;

    private final String collar;

    private final String shoes;

    private final String coat;

    private final String cap;

    private final String dress;

    private final String gloves;

    private final String isActive;

    private final String modifiedBy;

    /**
     * This is the same Handler given to the super constructor; it is kept here so
     * onRequestComplete can target it directly.
     */
    private final Handler handler;


    /**
     * Values are stored as given with no checks, so a null size reaches the parameter map as a
     * null entry.
     */
    public UniformInfoSetRequest(String lcomp, int lUD_EmployeeId, String lUD_Chest, String lUD_Waist,
                                 String lUD_InsideLeg, String lUD_Collar, String lUD_Shoes, String lUD_Coat,
                                 String lUD_Cap, String lUD_Dress, String lUD_Gloves, String lUD_IsActive,
                                 String lUD_ModifiedBy, Handler handler) {
        super(UniformInfoSetResponse.class, handler, ENDPOINT);
        this.company = lcomp;
        this.employeeId = lUD_EmployeeId;
        this.chestSize = lUD_Chest;
        this.waistSize = lUD_Waist;
        this.insideLeg = lUD_InsideLeg;
        this.collar = lUD_Collar;
        this.shoes = lUD_Shoes;
        this.coat = lUD_Coat;
        this.cap = lUD_Cap;
        this.dress = lUD_Dress;
        this.gloves = lUD_Gloves;
        this.isActive = lUD_IsActive;
        this.modifiedBy = lUD_ModifiedBy;
        this.handler = handler;
    }


    @Override
    public void onRequestComplete(UniformInfoSetResponse response) {

        // Expects a non-null response; only its JSON text is passed on, not the response object.
        String sresult = response.getJsonString();
        // obtain(handler, 0, obj) sets the target, what 0 and obj in one call, so the receiver
        // reads the string from msg.obj.
        Message msg = Message.obtain(handler, 0, sresult);
        handler.sendMessage(msg);
    }

    @Override
    public Map<String, Object> getRequestParameters() {
        // Keys are the parameter names the endpoint uses, and employeeId is autoboxed to Integer.
        // The double-brace form builds an anonymous HashMap subclass that holds a reference to
        // this request.
        return new HashMap<String, Object>() {
            {
                put("lcomp", company);
                put("lUD_EmployeeId", employeeId);
                put("lUD_Chest", chestSize);
                put("lUD_Waist", waistSize);
                put("lUD_InsideLeg", insideLeg);
                put("lUD_Collar", collar);
                put("lUD_Shoes", shoes);
                put("lUD_Coat", coat);
                put("lUD_Cap", cap);
                put("lUD_Dress", dress);
                put("lUD_Gloves", gloves);
                put("lUD_IsActive",isActive);
                put("lUD_ModifiedBy", modifiedBy);
            }
        };
    }
}
