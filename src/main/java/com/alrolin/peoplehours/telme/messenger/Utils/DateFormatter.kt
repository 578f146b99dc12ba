/*
 * Formats a Date as a 12-hour time of day, dropping the date part.
 */
package com.alrolin.peoplehours.telme.messenger.Utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class DateFormatter {
    companion object {
        fun Date.toFormattedString(): String {
            // For example, 14:05 gives 02:05 PM; the marker text follows the default locale.
            val pdtFormat = "hh:mm aa"
            var date = ""
            try {
                date = SimpleDateFormat(pdtFormat).format(this)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return date
        }
    }
}
