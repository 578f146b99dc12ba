/*
 * Carries two request values together: the string lcomp and the integer l_id.
 */
package com.alrolin.peoplehours.telme.holidays

data class HolidayBalanceRequestData(val lcomp: String, val l_id: Int)
