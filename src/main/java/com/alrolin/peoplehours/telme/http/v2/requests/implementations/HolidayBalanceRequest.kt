/*
 * Builds a holiday-balance request for one company and employee and sends it under the operation
 * name "TelMeHolidayBalance". The data is serialized with Gson into JSON, which becomes the only
 * request parameter. When the request completes, the parsed balance is posted to the caller's
 * Handler.
 */
package com.alrolin.peoplehours.telme.http.v2.requests.implementations

import android.os.Handler
import android.os.Message

import com.alrolin.peoplehours.telme.holidays.HolidayBalanceRequestData
import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.HolidayBalanceResponse
import com.google.gson.Gson

class HolidayBalanceRequest(val company: String, val employeeId: Int, val handler: Handler) : SoapRequest<HolidayBalanceResponse>(HolidayBalanceResponse::class.java, handler, "TelMeHolidayBalance") {

    var json: String = ""
    var holidayBalanceRequestParam: HolidayBalanceRequestData

    init {
        this.holidayBalanceRequestParam = HolidayBalanceRequestData(company, employeeId)
        // json is computed only here, so changing holidayBalanceRequestParam after construction
        // does not change what getRequestParameters sends.
        this.json = Gson().toJson(holidayBalanceRequestParam)

    }

    override fun onRequestComplete(response: HolidayBalanceResponse?) {
        val msg = Message()
        // obj is null when the response is null or holds no parsed balance, so the receiving
        // handler has to accept a null obj.
        msg.obj = response?.getHolidayBalance()
        handler.sendMessage(msg)
    }

    override fun getRequestParameters(): Map<String, *> {
        return object : HashMap<String, Any>() {
            init {
                put("json", json)
            }
        }
    }
}
