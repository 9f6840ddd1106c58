/*
 * Builds a LoadEditionsModel for loading one region's editions. It turns the given date into the
 * timestamp string the model carries and, when month filtering is asked for, a second, shorter
 * date string; the other arguments are passed through unchanged.
 */
package com.valneZa.epaper.misc.extensions.interactor

import com.valneZa.epaper.config.network.NetworkConstants
import com.valneZa.epaper.data.models.local.LoadEditionsModel
import com.valneZa.epaper.data.network.interactors.FindEditionsInteractor
import com.valneZa.epaper.misc.helpers.L
import com.valneZa.epaper.misc.utils.DateFormatUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun FindEditionsInteractor.provideLoadModel(
    regionId: String,
    date: Date = Date(),
    count: Int = 5,
    direction: String = NetworkConstants.BACKWARD,
    isFilterByMonth: Boolean = false,
    timeZone: TimeZone? = null,
    cacheKey: String? = null
): LoadEditionsModel {
    val dateFormat = SimpleDateFormat(DateFormatUtils.ORIGINAL_TS_FORMAT, Locale.ENGLISH)
    // Without a time zone the formatter keeps the device default zone, so the same instant may
    // format to a different day.
    if (timeZone != null) {
        dateFormat.timeZone = timeZone
    }
    var monthDateString: String? = null

    // monthDateString stays null unless month filtering is on.
    if (isFilterByMonth) {
        monthDateString = SimpleDateFormat(
            DateFormatUtils.SMALL_ORIGINAL_TS_FORMAT,
            Locale.ENGLISH
        ).format(date)
    }

    val loadDate = dateFormat.format(date)

    L.d("currnet load date $loadDate" + "date to string" + date.timezoneOffset)
    return LoadEditionsModel(
        loadDate,
        regionId,
        count,
        direction,
        monthDateString,
        cacheKey
    )
}
