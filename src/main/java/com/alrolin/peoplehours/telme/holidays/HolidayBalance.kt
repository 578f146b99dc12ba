package com.alrolin.peoplehours.telme.holidays

data class HolidayBalance(val code: Int,
						  val FirstName: String,
						  val SurName: String,
						  val HolidaysYTD: Double,
						  val carriedForward: Double,
						  val Balance: Double,
						  val Projected: Double,
						  var CurrentBalanceInfo: String,
						  var Success: Boolean = false,
						  var Exception: String = "",
						  var StackTrace: String = ""
) {
	/**
	 * With no arguments every number is zero, every string is empty and Success is false.
	 */
	constructor() : this(0, "", "", 0.0, 0.0, 0.0, 0.0, "", false, "", "")
}
