/*
 * Produces edition dates from remote config strings in day-month-year form: a demo edition date
 * with a fallback derived from the region's end date, and an optional cutoff date for the details
 * view.
 */
package com.valneZa.epaper.domain.firebase

import com.valneZa.epaper.data.models.local.RegionModel
import com.valneZa.epaper.misc.utils.DateFormatUtils
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class EditionDateValuesProvider @Inject constructor(
    private val remoteConfigManager: FirebaseRemoteConfigManager,
    private val dateFormatUtils: DateFormatUtils
) {

    companion object {
        const val KEY_FIX_DEMO_DATE = "FixDemoDate"
        const val KEY_NO_DETAILS_VIEW_UNTIL_DATE = "NoDetailViewUntilThisDate"
    }

    private fun calculateFallbackDemoDate(regionModel: RegionModel): Date {
        val endDate = dateFormatUtils.parseOriginalTS(regionModel.endDate)
        val calendar = Calendar.getInstance()
        calendar.time = endDate
        //one month before the region's end date
        calendar.add(Calendar.MONTH, -1)
        // Calendar clamps the day, so an end date of 31 March yields the last day of February.
        return calendar.time
    }

    /**
     * The default reads remote config at call time; a null, empty or unparseable string falls back
     * to the region-based date.
     */
    fun getDemoEditionDate(
        regionModel: RegionModel,
        fixDemoDate: String? = remoteConfigManager.getParameterByKey(KEY_FIX_DEMO_DATE)
    ): Date {
        return if (fixDemoDate.isNullOrEmpty()) {
            calculateFallbackDemoDate(regionModel)
        } else {
            dateFormatUtils.parseFormatSafe(fixDemoDate, DateFormatUtils.DD_MM_YYYY) ?: calculateFallbackDemoDate(regionModel)
        }
    }

    /**
     * Null when the key is absent, empty or unparseable.
     */
    fun getNoDetailsViewUntilThisDate(): Date? {
        return remoteConfigManager.getParameterByKey(KEY_NO_DETAILS_VIEW_UNTIL_DATE).let {
            if (it.isNullOrEmpty()) null else dateFormatUtils.parseFormatSafe(it, DateFormatUtils.DD_MM_YYYY)
        }
    }
}
