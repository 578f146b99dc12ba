package com.alrolin.peoplehours.telme.manager;

/**
 * Mutable location record read from the TelMeLocationDetailsRead JSON (LD_ keys), like Employee's
 * ED_ fields. The screens edit its fields in place on the shared tmdata.loc. The drop-downs
 * (LD_Controls) and contacts (LD_ContactDetails) are parsed by the lookup screen and set here.
 */
public class Loc
{
	public String LD_Name;
	public String LD_ShortName;
	public String LD_SIN;
	public String LD_Telephone;
	public String LD_Address1;
	public String LD_Address2;
	public String LD_City;
	public String LD_PostalCode;
	/**
	 * Base64 image, or null when the location has no photo (LocationReadWriteActivity shows it).
	 */
	public String LD_Photo;
	public int LD_ContactDetailsMax;

	/**
	 * Not JSON keys: Gson leaves them null, and the setters below fill them.
	 */
	public transient DropDownData[] dropDownDetails;
	/**
	 * Seven columns per contact: name, position, method, phone or email, primary, active, id.
	 */
	public transient String[][] contacts;

	public void setDropDownDetails(DropDownData[] dropDownDetails)
	{
		this.dropDownDetails = dropDownDetails;
	}

	public void setContacts(String[][] contacts)
	{
		this.contacts = contacts;
	}
}
