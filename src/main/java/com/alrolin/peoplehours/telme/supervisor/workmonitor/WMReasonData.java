package com.alrolin.peoplehours.telme.supervisor.workmonitor;

import java.io.Serializable;

/**
 * POJO holding a reason's description and audit type id
 */
public class WMReasonData implements Serializable {

    /**
     * Serializable so that lists of reasons can be passed as Intent extras.
     */
    public WMReasonData(String wmcrDescription, String wmcrAuditTypeId) {
        this.wmcrDescription = wmcrDescription;
        this.wmcrAuditTypeId = wmcrAuditTypeId;
    }

    public String wmcrDescription;
    public String wmcrAuditTypeId;
}
