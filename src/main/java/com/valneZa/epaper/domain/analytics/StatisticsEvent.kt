/*
 * Collects an analytics event's name and string parameters in a Bundle, cutting every value to at
 * most 100 characters.
 */
package com.valneZa.epaper.domain.analytics

import android.os.Bundle

/** One analytics event: its name and its parameters. */
class StatisticsEvent(val eventName: String) {

    val bundle = Bundle()

    companion object {
        /** Firebase keeps parameter values up to 100 characters. */
        private const val MAX_VALUE_LENGTH = 100

        // Example: a 130-character value keeps its first 100 characters; values of 100 or fewer
        // pass unchanged.
        @JvmStatic
        fun limitStringSize(value: String): String =
            if (value.length > MAX_VALUE_LENGTH) value.substring(0, MAX_VALUE_LENGTH) else value
    }

    fun putString(key: String, value: String?) {
        // A null value is still stored under the key, as null.
        bundle.putString(key, value?.let { limitStringSize(it) })
    }

    fun addBaseEventParameters(category: String, action: String, label: String? = null) {
        putString(StatisticEventsParams.EVENT_CATEGORY, category)
        putString(StatisticEventsParams.EVENT_ACTION, action)
        // Without a label no label key is put at all.
        label?.let { putString(StatisticEventsParams.EVENT_LABEL, it) }
    }
}
