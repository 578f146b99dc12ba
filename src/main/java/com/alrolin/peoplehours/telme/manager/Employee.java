/*
 * Plain record of one employee's profile, filled by a single constructor whose sixteen parameters
 * run in field order. EmployeeReadWriteActivity reads it as tmdata.searchedEmployee and writes
 * edited values back into it. ED_Photo holds Base64 image text that the activity decodes for
 * display and replaces after a successful upload. ED_EmployeeId is a string, but updates parse it
 * with Integer.valueOf, so it must hold digits.
 */
package com.alrolin.peoplehours.telme.manager;

public class Employee
{
	public String ED_EmployeeId;
	public String ED_FirstName;
	public String ED_LastName;
	public String ED_ShortName;
	public String ED_Email;
	public String ED_Photo;
	public String ED_Mobile;
	public String ED_Telephone;
	public String ED_Telephone2;
	public String ED_Address1;
	public String ED_Address2;
	public String ED_City;
	public String ED_County;
	public String ED_PostalCode;
	public String ED_Notes;
	public String ED_PIN;
	
	public Employee(String EmployeeId,String FirstName,String LastName,String ShortName,String Email,
					String Photo,String Mobile,String Telephone,String Telephone2,String Address1, 
					String Address2,String City,String County,String PostalCode,String Notes,String PIN)
	{
		super(); 
		ED_EmployeeId=EmployeeId;
		ED_FirstName=FirstName;
		ED_LastName=LastName;
		ED_ShortName=ShortName;
		ED_Email=Email;
		ED_Photo=Photo;
		ED_Mobile=Mobile;
		ED_Telephone=Telephone;
		ED_Telephone2=Telephone2;
		ED_Address1=Address1;
		ED_Address2=Address2;
		ED_City=City;
		ED_County=County;
		ED_PostalCode=PostalCode;
		ED_Notes=Notes;
		ED_PIN=PIN;
	}
	
	public String getEmployeeId() 
	{
		return ED_EmployeeId;
	}
	public void setEmployeeId(String id) 
	{
		this.ED_EmployeeId = id;
	}

}
