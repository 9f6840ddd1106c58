/*
 * Parses and formats date strings with SimpleDateFormat in the target's current locale. The three
 * format methods parse their input as yyyy-MM-dd through parseOriginalTSDate, then render the Date
 * through a callback. That path turns a null input into null and any failure into an empty string.
 * A new SimpleDateFormat is created on every call, so no formatter instance is shared between
 * callers.
 */
package com.valneZa.epaper.misc.utils

import com.valneZa.epaper.config.targets.TargetConstants
import com.valneZa.epaper.misc.helpers.L
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject

class DateFormatUtils
@Inject constructor(private val targetConstants: TargetConstants) {

    companion object {
        val ORIGINAL_TS_FORMAT = "yyyy-MM-dd"
        val DD_MM_YYYY = "dd.MM.yyyy"
        val SMALL_ORIGINAL_TS_FORMAT = "yyyy-MM"
        val ARCHIVE_DATE_FORMAT = "MM/dd/yyyy"
        val OUTPUT_TS_FORMAT = "EEEE, d. MMMM"
    }

    private fun getFormattedDate(dateFormat: String, date: Date) = SimpleDateFormat(dateFormat, targetConstants.currentLocale).format(date)

    private fun parseFormat(inputDate: String?, pattern: String): Date {
        return SimpleDateFormat(pattern, targetConstants.currentLocale).parse(inputDate)
    }

    private fun parseFromOriginalTSFormat(inputDate: String?,
                                          outputDateFormatCallback: (date: Date) -> String): String? {
        // Null passes straight through, so callers can tell a missing input (null) apart from an
        // unparseable one ("").
        if (inputDate == null)
            return inputDate

        try {
            return outputDateFormatCallback.invoke(parseOriginalTSDate(inputDate))
        } catch (t: Throwable) {
            L.printStackTrace(t)
        }

        return ""
    }

    fun formatInputDate(inputDate: String?, format: String) = parseFromOriginalTSFormat(inputDate) {
        getFormattedDate(format, it)
    }

    fun formatPurchaseScreenDate(inputDate: String?) = parseFromOriginalTSFormat(inputDate) {
        getFormattedDate(DD_MM_YYYY, it)
    }

    fun formatUpdateTS(updateTS: String?) = parseFromOriginalTSFormat(updateTS) {
        getFormattedDate(OUTPUT_TS_FORMAT, it)
    }

    // Falls back to the current time only on IllegalArgumentException; a ParseException from
    // unparseable text still reaches the caller.
    fun parseOriginalTS(updateTS: String?): Date {
        try {
            return parseOriginalTSDate(updateTS)
        } catch (e: IllegalArgumentException) {
            L.printStackTrace(e)
        }

        return Date()
    }

    fun parseOriginalTSDate(inputDate: String?): Date = parseFormat(inputDate, ORIGINAL_TS_FORMAT)

    // Expects month-first order; text that fails to parse yields the current time instead of an
    // error.
    fun parseArchiveDate(dateString: String): Date = try {
        parseFormat(dateString, ARCHIVE_DATE_FORMAT)
    } catch (e: ParseException) {
        Date()
    }

    // Does the same parse as parseFormat but returns null on ParseException, so a failure is not
    // mistaken for a real date.
    fun parseFormatSafe(inputDate: String?, pattern: String): Date? {
        return try {
            SimpleDateFormat(pattern, targetConstants.currentLocale).parse(inputDate)
        } catch (e: ParseException) {
            null
        }
    }
}
