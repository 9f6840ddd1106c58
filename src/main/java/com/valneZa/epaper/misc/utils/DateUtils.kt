/*
 * Supplies the default start date: the current moment plus one calendar day, in the device's
 * default time zone.
 */
package com.valneZa.epaper.misc.utils

import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DateUtils @Inject constructor() {

    fun getDefaultStartDate(): Date {
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        return calendar.time
    }
}
