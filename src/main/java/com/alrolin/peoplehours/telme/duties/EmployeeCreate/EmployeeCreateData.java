/*
 * Builds a request payload for employee creation, capturing the company, caller ID, response type
 * and a timestamp when the object is constructed. Three constructors fill PIN, SIN, user and post
 * either from tmdata or from their arguments, and derive DutyTypeId from a feature switch. The
 * no-argument constructor sets only the company, the default response type and the branch.
 */
package com.alrolin.peoplehours.telme.duties.EmployeeCreate;

import com.alrolin.peoplehours.telme.duties.CalleridData;
import com.alrolin.peoplehours.telme.duties.EmployeeCreate.StaticData.EmployeeCreateType;
import com.alrolin.peoplehours.telme.tmdata;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class EmployeeCreateData {

    private final String lcomp;
    private final EmployeeCreateType eCallResponseId;
    private int PostId;
    private int EmployeeId;
    private int BranchId;
    private String Username;
    private tmdata.SourceId CallSource;
    private String DateTime;
    private int PIN;
    private int SIN;
    private int DutyTypeId;
    private CalleridData CallerId;

    public EmployeeCreateData(int postId, CalleridData callerId, EmployeeCreateType eCallResponseId) {
        this.lcomp = tmdata.getCompanyId();
        // Local time to the minute with a literal T and no seconds or zone; the US locale keeps
        // the digits and separators the same whatever the device language.
        this.DateTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.US).format(new Date());
        this.PIN = tmdata.lsGetPIN();
        PostId = postId;
        this.EmployeeId = tmdata.getEmployeeId();
        this.CallSource = tmdata.SourceId.TelMe_Android;
        this.CallerId = callerId;
        this.eCallResponseId = eCallResponseId;
        this.Username = tmdata.lsGetUser();
        // SIN is not set by this constructor and stays 0.
        this.DutyTypeId = getDutyTypeId();
    }

    /**
     * Takes the session values as arguments instead of reading tmdata; PostId, EmployeeId and
     * BranchId stay 0.
     */
    public EmployeeCreateData(String lcomp, int pin, int sin, CalleridData calleridData, String username, EmployeeCreateType responseId) {
        this.lcomp = lcomp;
        this.DateTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.US).format(new Date());
        this.PIN = pin;
        this.SIN = sin;
        this.CallSource = tmdata.SourceId.TelMe_Android;
        this.CallerId = calleridData;
        this.eCallResponseId = responseId;
        this.Username = username;
        this.DutyTypeId = getDutyTypeId();
    }

    public EmployeeCreateData(String lcomp, int pin, int sin, CalleridData calleridData, String username, EmployeeCreateType responseId, int PostId, int EmployeeId) {
        this.lcomp = lcomp;
        this.DateTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.US).format(new Date());
        this.PIN = pin;
        this.SIN = sin;
        this.CallSource = tmdata.SourceId.TelMe_Android;
        this.CallerId = calleridData;
        this.eCallResponseId = responseId;
        this.Username = username;
        this.DutyTypeId = getDutyTypeId();
        this.EmployeeId = EmployeeId;
        this.PostId = PostId;
    }

    /**
     * DateTime, Username, CallSource and CallerId stay null, and PIN, SIN and DutyTypeId stay 0
     * whatever the feature switch says.
     */
    public EmployeeCreateData() {
        this.lcomp = tmdata.getCompanyId();
        this.eCallResponseId = EmployeeCreateType.CRDefault;
        this.BranchId = tmdata.getBranch();
    }

    /**
     * Returns 1 when tmdata reports the TelMeEmployeeCreateUseDuty function as enabled, otherwise
     * 0.
     */
    private int getDutyTypeId() {
        return tmdata.isFunctionEnabled("TelMeEmployeeCreateUseDuty") ? 1 : 0;
    }
}
