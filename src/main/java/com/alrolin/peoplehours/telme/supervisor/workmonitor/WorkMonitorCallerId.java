/*
 * Carries the supervisor's identity and chosen reason, which WorkMonitorCall turns into JSON with
 * Gson for the call request. Only user is renamed, to "User"; the other keys are the field names,
 * including audittypeid in lower case.
 */
package com.alrolin.peoplehours.telme.supervisor.workmonitor;

import com.google.gson.annotations.SerializedName;

public class WorkMonitorCallerId {
	@SerializedName("User")
	private final String user;
	private final int supervisorId;
	private final String reason, description;
	private final String audittypeid;
	
	public WorkMonitorCallerId(String user, int supervisorId, WMReasonData data, String description) {
		this.user = user;
		this.supervisorId = supervisorId;
		this.reason = data.wmcrDescription;
	    this.audittypeid = data.wmcrAuditTypeId;
		this.description = description;
	}
	
	public String getUser() {
		return user;
	}
	
	public int getSupervisorId() {
		return supervisorId;
	}
	
	public String getReason() {
		return reason;
	}
	
	public String getAuditTypeId() {
		return audittypeid;
	}
	
	public String getDescription() {
		return description;
	}
}
