/*
 * Holds an incident detail's error text, company id and two numeric ids.
 */
package com.alrolin.peoplehours.telme.incident;

public class Incident_Detail {
	public String id_error = null;

	public String id_company = null;
	public int id_incidentid = 0;
	public int id_incidentdetailid = 0;
}
