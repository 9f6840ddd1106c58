/*
 * Serializable holder for a last-month date, a day count and an optional selected date.
 */
package com.valneZa.epaper.data.models.local

import java.io.Serializable
import java.util.Date

data class ArchiveDate(
    val lastMonthDate: Date,
    val dayCount: Int,
    val selectDate: Date?
): Serializable
