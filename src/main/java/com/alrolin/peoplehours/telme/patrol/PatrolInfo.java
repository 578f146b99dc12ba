/*
 * Holds one patrol and its schedule as public string fields and turns the raw schedule state into
 * a short label for display.
 */
package com.alrolin.peoplehours.telme.patrol;

import org.w3c.dom.Node;

public class PatrolInfo {
	public String PSC_FinishTime;
	public String PSC_ModifiedDate;
	public String PSC_ModifiedBy;
	public String PSC_StateId;
	public String PSC_State;
	public String PD_PatrolId;
	public String PD_PatrolName;
	public String PD_AdditionalInfo;
	public String PD_FinishDate;
	public String PD_LocationId;
	public String PD_ModifiedDate;
	public String PD_ModifiedBy;
	/**
	 * The parameters are in a different order from the field declarations, so callers must follow
	 * this parameter list.
	 */
	public PatrolInfo(String PD_PatrolId, String PD_PatrolName, String PD_AdditionalInfo, String PD_FinishDate, String PD_LocationId, String PD_ModifiedDate, String PD_ModifiedBy, String PSC_StartTime, String PSC_FinishTime, String PSC_ScheduleId, String PSC_ModifiedDate, String PSC_ModifiedBy, String PSC_StateId, String PSC_State)
	{
		this.PD_PatrolId = PD_PatrolId;
		this.PD_PatrolName = PD_PatrolName;
		this.PD_AdditionalInfo = PD_AdditionalInfo;
		this.PD_FinishDate = PD_FinishDate;
		this.PD_LocationId = PD_LocationId;
		this.PD_ModifiedDate = PD_ModifiedDate;
		this.PD_ModifiedBy = PD_ModifiedBy;
		this.PSC_ScheduleId = PSC_ScheduleId;
		this.PSC_StartTime = PSC_StartTime;
		this.PSC_FinishTime = PSC_FinishTime;
		this.PSC_ModifiedDate = PSC_ModifiedDate;
		this.PSC_ModifiedBy = PSC_ModifiedBy;
		this.PSC_StateId = PSC_StateId;
		this.PSC_State = PSC_State;
	}
	public String PSC_ScheduleId;
	public String PSC_StartTime;
	public PatrolInfo(Node n)
	{
	}
	/**
	 * Matches case-insensitively on substrings, checked in the order started, scheduled, finished,
	 * suspended.
	 */
	public String getScheduleState()
	{
		// return a readable form of the schedule state for the GUI
		if (PSC_State == null || PSC_State.isEmpty())
			return "-";
		String lsCompareNC = PSC_State.toLowerCase();
		// The first substring that matches wins. For example, "PatrolScheduled" lowercases to
		// "patrolscheduled", which contains "scheduled", so the label is "Scheduled".
		if      (lsCompareNC.indexOf("started")>=0) return "Started";
		else if (lsCompareNC.indexOf("scheduled")>=0) return "Scheduled";
		else if (lsCompareNC.indexOf("finished")>=0) return "Finished";
		else if (lsCompareNC.indexOf("suspended")>=0) return "Suspended";
		// Any state that matches none of the four words also shows "-", the same as a null or
		// empty state.
		return "-";
	}
}
