package com.alrolin.peoplehours.telme.manager;

/**
 * Parameters for a location read (TelMeLocationDetailsRead), sent as JSON like EmployeeDetailsRead.
 */
public class LocationDetailsRead
{
	public String lcomp;
	public int lLocationId;

	public LocationDetailsRead(String psComp, int piLocationId)
	{
		lcomp = psComp;
		lLocationId = piLocationId;
	}
}
