/*
 * Wraps one HolidayBalance under a property named HolidayBalanceResponse, one level above the
 * balance fields.
 */
package com.alrolin.peoplehours.telme.holidays

data class HolidayBalanceJson(
	val HolidayBalanceResponse: HolidayBalance
)
