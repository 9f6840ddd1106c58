/*
 * Turns a month and year picked for the archive into display strings and into an ArchiveDate that
 * marks the end of that month, capped at the current moment. Months are Calendar month indexes, so
 * 0 is January. Display names use the locale from the injected context's configuration.
 */
package com.valneZa.epaper.misc.utils

import android.content.Context
import android.os.Build
import com.valneZa.epaper.data.models.local.ArchiveDate
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ArchiveDateUtils @Inject constructor(private val context: Context) {
    /**
     * Shared by every call on this singleton; getParamsForArchiveDate depends on it being able to
     * parse the "year-month-1" string it builds.
     */
    var dateFormat: SimpleDateFormat = SimpleDateFormat(DateFormatUtils.ORIGINAL_TS_FORMAT,
                                                        Locale.US)



    fun getCurrentYear(): Int = Calendar.getInstance()[Calendar.YEAR]

    fun getMonthString(selectedMonth: Int): String {
        val cal = Calendar.getInstance()
        // Day 1 is set before the month so a lenient Calendar cannot roll over: on the 31st,
        // setting month 1 would otherwise become a date in the following month and name the wrong
        // month.
        cal.set(Calendar.DAY_OF_MONTH, 1)
        cal.set(Calendar.MONTH, selectedMonth)
        return cal.getDisplayName(Calendar.MONTH,
                                  Calendar.LONG,
                                  context.resources.configuration.locale)
    }

    fun getArchiveDateString(selectedMonth: Int, selectedYear: Int): String {
        val currentDate = Calendar.getInstance()
        currentDate.set(Calendar.DAY_OF_MONTH, 1)
        currentDate.set(Calendar.MONTH, selectedMonth)
        currentDate.set(Calendar.YEAR, selectedYear)

        // Android N and later expose a locale list, and its first entry is the user's primary
        // locale.
        val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.resources.configuration.locales[0]
        } else {
            context.resources.configuration.locale
        }

        return "${currentDate.getDisplayName(Calendar.MONTH, Calendar.LONG, locale)} $selectedYear"
    }

    fun getParamsForArchiveDate(selectedMonth: Int,
                                selectedYear: Int,
                                date: Date? = null): ArchiveDate {
        val dateString = "$selectedYear-$selectedMonth-1"
        // A string this format cannot parse makes parse throw ParseException, which this method
        // does not catch.
        val selectedDate = dateFormat.parse(dateString)

        val calendar = Calendar.getInstance()
        calendar.time = selectedDate
        val maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        calendar.set(Calendar.DAY_OF_MONTH, maxDays)
        val afterDate = calendar.time
        // A past month yields its last day and its full length; the current or a future month
        // yields now and today's day of month, so the count covers only the days reached so far.
        return if (afterDate.before(Date())) {
            ArchiveDate(afterDate,
                        maxDays,
                        date)

        } else {
            calendar.time = Date()
            ArchiveDate(Date(), calendar[Calendar.DAY_OF_MONTH], date)
        }
    }

    fun getCurrentMonth(): Int = Calendar.getInstance()[Calendar.MONTH]
}
