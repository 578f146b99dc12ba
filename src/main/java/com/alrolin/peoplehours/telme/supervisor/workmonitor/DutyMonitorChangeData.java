/*
 * Holds one duty time change for Gson to turn into the JSON body of a DutyMonitorChangeRequest.
 * DutyMonitor fills it from the edited times, the chosen reason and the session values in tmdata.
 */
package com.alrolin.peoplehours.telme.supervisor.workmonitor;

import com.alrolin.peoplehours.telme.tmdata;

import java.util.Date;

/**
 * POJO to use with the {@link DutyMonitorChangeRequest} to send duty change data
 */
public class DutyMonitorChangeData {
    /**
     * The argument order differs from the field order; callers must match this parameter list,
     * because the two int ids and the String values are easy to swap.
     */
    public DutyMonitorChangeData(String lcomp,
                           String lUser,
                           int lDutyId,
                           String lComment,
                           tmdata.SourceId lSourceId,
                           String lActionTypeId,
                           int lEmployeeId,
                           int lAuditTypeId,
                           Date lDutyStartDT,
                           Date lDutyFinishDT,
                           String lCallerId) {
        this.lcomp = lcomp;
        this.lAuditTypeId = lAuditTypeId;
        this.lComment = lComment;
        this.lDutyFinishDT = lDutyFinishDT;
        this.lDutyStartDT = lDutyStartDT;
        this.lUser = lUser;
        this.lDutyId = lDutyId;
        this.lCallerId = lCallerId;
        this.lSourceId = lSourceId;
        this.lActionTypeId = lActionTypeId;
        this.lEmployeeId = lEmployeeId;
    }

    /**
     * Gson's default naming uses these field names as the JSON keys, so renaming a field changes
     * the payload the service receives.
     */
    private final Date lDutyStartDT;
    private final String lcomp;
    private final int lAuditTypeId;
    private final String lComment;
    private final Date lDutyFinishDT;
    private final String lUser;
    private final int lDutyId;
    private final String lCallerId;
    private final tmdata.SourceId lSourceId;
    private final String lActionTypeId;
    private final int lEmployeeId;


}
