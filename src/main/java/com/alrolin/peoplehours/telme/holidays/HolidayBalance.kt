package com.alrolin.peoplehours.telme.holidays

data class HolidayBalance(val code: Int,
						  val FirstName: String,
						  val SurName: String,
						  val holidaysYTD: Double,
						  val carriedForward: Double,
						  val balance: Double,
						  val projected: Double,
						  var currentBalanceInfo: String,
						  var success: Boolean = false,
						  var Exception: String = "",
						  var StackTrace: String = ""
) {
	/**
	 * With no arguments every number is zero, every string is empty and success is false.
	 */
	constructor() : this(0, "", "", 0.0, 0.0, 0.0, 0.0, "", false, "", "")
}
