/*
 * Request parameters for reading employee details: a company id string, an employee id, a page
 * number and an employee service id. Each constructor sets a longer prefix of these fields. Any
 * int it does not set stays 0, so the two-argument form reads as page 0 and service id 0. The page
 * getter and setter are named getPageno and setPageno but work on lPage.
 */
package com.alrolin.peoplehours.telme.manager;

public class EmployeeDetailsRead 
{
	public String lcomp;
	public int lEmployeeId;
	public int lPage;
	public int lEmployeeServiceId;
	
	public EmployeeDetailsRead(String psComp, int piEmployeeId)
	{
		lcomp = psComp;
		lEmployeeId = piEmployeeId;
	}
	
	public EmployeeDetailsRead(String psComp, int piEmployeeId, int piPage)
	{
		lcomp = psComp;
		lEmployeeId = piEmployeeId;
		lPage = piPage;
	}
	
	public EmployeeDetailsRead(String pscomp, int piEmployeeId, int piPage, int piEmployeeServiceId)
	{
		lcomp = pscomp;
		lEmployeeId = piEmployeeId;
		lPage = piPage;
		lEmployeeServiceId = piEmployeeServiceId;
	
	}

	public String getLcomp() {
		return lcomp;
	}

	public void setLcomp(String lcomp) {
		this.lcomp = lcomp;
	}

	public int getlEmployeeId() {
		return lEmployeeId;
	}

	public void setlEmployeeId(int lEmployeeId) {
		this.lEmployeeId = lEmployeeId;
	}
	
	public int getPageno() {
		return lPage;
	}

	public void setPageno(int lPage) {
		this.lPage = lPage;
	}
	
}
