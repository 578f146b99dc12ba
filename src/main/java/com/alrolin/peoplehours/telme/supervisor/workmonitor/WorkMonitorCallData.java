/*
 * Holds one work monitor call: employee, site, phone and time details, plus the ids, pin and sin
 * that WorkMonitorCall passes to DoCallRequest when a call is taken. Every field is final and set
 * once in the constructor. The class is Serializable so that WorkMonitorScreen can hand an
 * instance to DutyMonitor as the "Duty" intent extra. getDutyCallByName turns the free-text call
 * type into a CallResponse name for that request.
 */
package com.alrolin.peoplehours.telme.supervisor.workmonitor;

import com.alrolin.peoplehours.telme.duties.calls.CallResponse;

import java.io.Serializable;
import java.util.Date;

public class WorkMonitorCallData implements Serializable {
	private final String employeeName;
	private final String branchName;
	private final String premisesName;
	private final String postName;
	private final Date preTime;
	private final Date postTime;
	private final Date expectedTime;
	private final Date expectedDate;
	private final Date actualTime;
	private final String dutyCallType;
	private final int dutyCallId;
	private final int pin;
	private final int sin;
	/**
	 * Picks the row colour in WorkMonitorScreen: values 1 to 5 index WM_COLOURS, and 0 or less
	 * leaves the row transparent.
	 */
	private final int displayState;
	private final int dutyId;
	private final Date dutyStart;
	private final Date dutyFinish;
	private final String dutyType, Contract, Phone1, Phone2, Phone3, Mobile, Phone2e, Phone3e;
	
	/**
	 * Parameter order differs from field order (expectedDate before expectedTime, dutyId after
	 * dutyCallId), so positional calls must follow this signature exactly.
	 */
	public WorkMonitorCallData(String employeeName, String branch, String premisesName, String postName,String dutyType, String Contract, String Phone1, String Phone2, String Phone3, String Mobile, String Phone2e, String Phone3e, Date dutyStart, Date dutyFinish,
			Date preTime, Date postTime, Date expectedDate, Date expectedTime, Date actualTime,
			String dutyCallType, int dutyCallId, int dutyId, int pin, int sin,
			int displayState) {
		this.employeeName = employeeName;
		this.branchName = branch;
		this.premisesName = premisesName;
		this.postName = postName;
		this.preTime = preTime;
		this.postTime = postTime;
		this.expectedDate = expectedDate;
		this.expectedTime = expectedTime;
		this.actualTime = actualTime;
		// Trimmed once here; a null value stays null.
		this.dutyCallType = dutyCallType != null ? dutyCallType.trim() : null;
		this.dutyCallId = dutyCallId;
		this.dutyId = dutyId;
		this.pin = pin;
		this.sin = sin;
		this.displayState = displayState;
		this.dutyStart = dutyStart;
		this.dutyFinish = dutyFinish;
		this.dutyType = dutyType;
		this.Contract = Contract;
		this.Phone1 = Phone1;
		this.Phone2 = Phone2;
		this.Phone3 = Phone3;
		this.Mobile = Mobile;
		this.Phone2e = Phone2e;
		this.Phone3e = Phone3e;
	}
	
	public int getDutyId(){
		return dutyId;
	}
	
	public String getPhone1(){
		return Phone1;
	}
	
	public String getPhone2(){
		return Phone2;
	}
	
	public String getPhone3(){
		return Phone3;
	}
	
	public String getMobile(){
		return Mobile;
	}
	public String getPhone2e(){
		return Phone2e;
	}
	
	public String getPhone3e(){
		return Phone3e;
	}
	
	public String getContract(){
		return Contract;
	}
	
	public String getDutyType(){
		return dutyType;
	}
	
	public Date getDutyStart(){
		return dutyStart;
	}
	
	public Date getDutyFinish(){
		return dutyFinish;
	}
	
	public String getEmployeeName() {
		return employeeName;
	}
	
	public String getBranchName() {
		return branchName;
	}
	
	public String getPremisesName() {
		return premisesName;
	}
	
	public String getPostName() {
		return postName;
	}
	
	public Date getPreTime() {
		return preTime;
	}
	
	public Date getPostTime() {
		return postTime;
	}
	
	public Date getExpectedTime() {
		return expectedTime;
	}
	
	public Date getActualTime() {
		return actualTime;
	}
	
	public String getDutyCallType() {
		return dutyCallType;
	}
	
	/**
	 * Tests for "ON", then "OFF", then "CHK" by substring, and the first match wins. So "ON" gives
	 * ONTaken, "OFF" gives OFFTaken, "CHK" gives CHKTaken, "CHK ON" gives ONTaken, and "XYZ" falls
	 * back to CRDefault. A null call type throws NullPointerException at trim.
	 */
	public String getDutyCallByName() {
		String dutyCallByName = CallResponse.CRDefault.name();
		if (dutyCallType.trim().contains("ON")) {
			dutyCallByName = CallResponse.ONTaken.name();
		} else if (dutyCallType.trim().contains("OFF")) {
			dutyCallByName = CallResponse.OFFTaken.name();
		} else if (dutyCallType.trim().contains("CHK")) {
			dutyCallByName = CallResponse.CHKTaken.name();
		}
		return dutyCallByName;
	}
	
	public int getDutyCallId() {
		return dutyCallId;
	}
	
	public int getPin() {
		return pin;
	}
	
	public int getSin() {
		return sin;
	}
	
	public int getDisplayState() {
		return displayState;
	}
	
	public Date getExpectedDate() {
		return expectedDate;
	}
}
