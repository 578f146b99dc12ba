/*
 * Payload for an employee update. EmployeeReadWriteActivity fills it from tmdata.searchedEmployee
 * and serializes it with Gson for EmployeeDetailsUpdateRequest. Gson uses field names as JSON keys
 * by default, so renaming a field changes the keys sent to the server. Photo carries Base64 PNG
 * text on photo uploads and an empty string on text-only saves. ModifiedBy receives the user name
 * with " (Android)" appended.
 */
package com.alrolin.peoplehours.telme.manager;

public class EmployeeDetailsUpdate 
{
	public String lcomp;
	public int lEmployeeId;
	public String FirstName;
	public String LastName;
	public String ShortName;
	public String Address1;
	public String Address2;
	public String City;
	public String PostalCode;
	public String Mobile;
	public String Email;
	public String Telephone;
	public String ModifiedBy;
	public String Photo;
	public String PIN;
	
	public EmployeeDetailsUpdate(String psComp, int piEmpoyeeId, String psFirstName, String psLastName,
									String psShortName, String psAddress1, String psAddress2, String psCity,
									String psPostalCode, String psMobile, String psEmail, String psTelephone,
									String psModifiedBy, String psPhoto, String psPIN)
	{
		lcomp = psComp;
		lEmployeeId = piEmpoyeeId;
		FirstName=psFirstName;
		LastName=psLastName;
		ShortName=psShortName;
		Address1=psAddress1;
		Address2=psAddress2;
		City=psCity;
		PostalCode=psPostalCode;
		Mobile=psMobile;
		Email=psEmail;
		Telephone=psTelephone;
		ModifiedBy=psModifiedBy;
		Photo=psPhoto;
		PIN=psPIN;
	}

	public String getLcomp() {
		return lcomp;
	}

	public void setLcomp(String lcomp) {
		this.lcomp = lcomp;
	}

}
