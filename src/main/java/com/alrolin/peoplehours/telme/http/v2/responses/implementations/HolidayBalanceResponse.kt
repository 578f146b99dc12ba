/*
 * Reads the "TelMeHolidayBalanceResult" string from the SOAP document and parses it as JSON into a
 * HolidayBalance, then URL-decodes its currentBalanceInfo as UTF-8. If parsing throws, the stack
 * trace is printed and the result stays null, and getHolidayBalance returns that null unchanged.
 */
package com.alrolin.peoplehours.telme.http.v2.responses.implementations

import com.alrolin.peoplehours.telme.holidays.HolidayBalance
import com.alrolin.peoplehours.telme.http.v2.responses.SoapResponse
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocument
import com.google.gson.Gson

import java.net.URLDecoder

class HolidayBalanceResponse(document: SoapDocument) : SoapResponse(document, false) {

    var holidayResponse: HolidayBalance? = null

    init {
        val gson = Gson()
        var responseString = soapDocument.getString("TelMeHolidayBalanceResult")
        holidayResponse = try {

            gson.fromJson(responseString, HolidayBalance::class.java)

        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        holidayResponse?.let {
            // URL decoding turns %XX sequences into characters and '+' into spaces, so
            // "10%20days+left" becomes "10 days left".
            val decode = URLDecoder.decode(holidayResponse!!.currentBalanceInfo, "UTF-8")
            holidayResponse!!.currentBalanceInfo = decode
        }
    }

    override fun getNameSpace(): String {
        return "TelMeHolidayBalanceResponse"
    }

    fun getHolidayBalance(): HolidayBalance? {
        return holidayResponse
    }

}
