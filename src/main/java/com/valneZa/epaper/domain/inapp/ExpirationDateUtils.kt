/*
 * Computes a monthly renewal date from a purchase time in epoch milliseconds. It steps whole
 * calendar months forward from that moment until the result is no earlier than today, comparing
 * both sides with the time of day zeroed in the default time zone.
 */
package com.valneZa.epaper.domain.inapp

import java.util.Calendar
import java.util.Date

object ExpirationDateUtils {
    fun getExpirationDate(time: Long): Date {
        val calendarNow = Calendar.getInstance()
        calendarNow.time = Date(time)
        val currentDateNoTime = getDateWithoutTime(Date())
        var i = 1
        var calendar: Calendar
        var result: Date
        // Add whole months to the purchase date until it reaches today
        while (true) {
            // Each try clones the untouched purchase calendar and adds i months in one step, so a
            // Jan 31 purchase gives Feb 28 or 29 and then Mar 31, not a drift to Mar 28. A
            // purchase on Jan 15 seen on Mar 20 yields Feb 15, then Mar 15, then Apr 15 at
            // midnight.
            calendar = calendarNow.clone() as Calendar
            calendar.add(Calendar.MONTH, i)
            result = calendar.getTime()
            val calcDateNoTime = getDateWithoutTime(result)
            if (currentDateNoTime.getTime() > calcDateNoTime.getTime()) {
                i++
            } else {
                break
            }
        }
        return getDateWithoutTime(calendar.getTime())
    }

    fun getDateWithoutTime(inputDate: Date): Date {
        val cal = Calendar.getInstance()
        cal.time = inputDate
        cal[Calendar.HOUR_OF_DAY] = 0
        cal[Calendar.MINUTE] = 0
        cal[Calendar.SECOND] = 0
        cal[Calendar.MILLISECOND] = 0
        return cal.time
    }
}
