/*
 * Holds one contact entry: a name, a position, a contact method with its phone number or email,
 * primary and active flags, and an id. The constructor sets every field once.
 */
package com.alrolin.peoplehours.telme.manager;

public class ContactDetails
{
	String cd_Name;
	String cd_Position;
	String cd_Method;
	String cd_PhoneOrEmail;
	
	boolean cd_PrimaryContact;
	boolean cd_Active;
	
	int cd_ContactId;
	
	public ContactDetails(String psName, String psPosisiton, String pscMethod, String psPhoneOrEmail, boolean pbPrimary, boolean pbActive, int piContactId)
	{
		cd_Name = psName;
		cd_Active = pbActive;
		cd_ContactId = piContactId;
		cd_Method = pscMethod;
		cd_PhoneOrEmail = psPhoneOrEmail;
		cd_Position = psPosisiton;
		cd_PrimaryContact = pbPrimary;
	}
}
