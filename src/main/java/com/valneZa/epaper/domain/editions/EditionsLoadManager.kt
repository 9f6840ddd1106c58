/*
 * Loads region definitions and the latest editions for a region. It refines the result, starts
 * supplement loading and notifies a listener. init registers the listener, and cancelLoading
 * clears it, after which results are dropped. loadTodayNewspaper fetches regions and then
 * continues into loadEditionForCurrentRegion, which reads cached regions when no current region is
 * known. isCachingEnabled works as a one-shot flag: loadTodayNewspaper and reloadEditionsForRegion
 * set it, and the next loadFindEditions consumes it.
 */
package com.valneZa.epaper.domain.editions

import android.annotation.SuppressLint

import com.valneZa.epaper.data.models.network.EditionsDefsModel
import com.valneZa.epaper.data.models.network.PagesModel
import com.valneZa.epaper.data.models.local.RegionModel
import com.valneZa.epaper.data.network.interactors.FindEditionsInteractor
import com.valneZa.epaper.data.network.interactors.LoadEditionsDefsInteractor
import com.valneZa.epaper.domain.RegionProvider
import com.valneZa.epaper.misc.extensions.interactor.provideLoadModel
import com.valneZa.epaper.misc.extensions.model.toRegionsArray
import com.valneZa.epaper.misc.helpers.L
import com.valneZa.epaper.misc.utils.DateUtils

import java.util.Date
import java.util.TimeZone

import javax.inject.Inject

class EditionsLoadManager @Inject constructor(
    private val loadEditionsDefsInteractor: LoadEditionsDefsInteractor,
    private val loadEditionDocsInteractor: FindEditionsInteractor,
    private val regionProvider: RegionProvider,
    private val demoEditionProvider: DemoEditionProvider,
    private val refinedEditionsWrapper: RefinedEditionsWrapper,
    private val supplementsManager: EditionSupplementsManager,
    private val dateUtils: DateUtils
) {

    /**
     * This is null before init and after cancelLoading. Every notification goes through a safe
     * call, so nothing is delivered while it is null.
     */
    private var loadEditionsCallback: EditionLoadMangerListener? = null

    private var isCachingEnabled = false

    private fun afterRegionsLoaded(
        regionModel: RegionModel,
        date: Date,
        count: Int,
        isFiltered: Boolean
    ) {
        // Demo editions are requested before the region's editions.
        demoEditionProvider.loadDemoEditions()
        loadFindEditions(regionModel.regionId, date, count, isFiltered)
    }

    private fun regionsLoadingUpdate(model: EditionsDefsModel?) {
        // A null model keeps the previous regions, but the listener is still notified with them.
        regionProvider.regions = model?.toRegionsArray() ?: regionProvider.regions
        loadEditionsCallback?.onRegionsLoaded(regionProvider.regions)
    }

    fun cancelEditionsRequest() {
        loadEditionsDefsInteractor.unsubscribe()
        loadEditionDocsInteractor.unsubscribe()
    }

    /**
     * Unlike cancelEditionsRequest, this also drops the listener, so callbacks that arrive later
     * reach no one.
     */
    fun cancelLoading() {
        loadEditionsCallback = null
        loadEditionsDefsInteractor.unsubscribe()
        loadEditionDocsInteractor.unsubscribe()
    }

    fun init(loadEditionsCallback: EditionLoadMangerListener) {
        this.loadEditionsCallback = loadEditionsCallback
    }

    /**
     * Defaults are evaluated on each call, so regionModel is the region that is current at call
     * time.
     */
    fun loadEditionForCurrentRegion(
        date: Date = dateUtils.getDefaultStartDate(),
        count: Int = 5,
        isFiltered: Boolean = false,
        regionModel: RegionModel? = regionProvider.getCurrentRegion()
    ) {
        if (regionModel == null)
            this.loadEditionsDefsInteractor.regionsFromCache { editionDef, err ->

                regionsLoadingUpdate(editionDef)
                // If the cached regions still give no current region, no editions are requested.
                // The listener then hears only onRegionsLoaded.
                regionProvider.getCurrentRegion()?.let {
                    afterRegionsLoaded(it, date, count, isFiltered)
                }
            }
        else
            afterRegionsLoaded(regionModel, date, count, isFiltered)
    }

    fun loadFindEditions(regionId: String,
                         date: Date = dateUtils.getDefaultStartDate(),
                         count: Int = 5,
                         isFiltered : Boolean = false) {

        // The cache key depends on the region alone, for example "latestEditions_R", whatever the
        // date, count or filter.
        val model = loadEditionDocsInteractor.provideLoadModel(
            regionId = regionId,
            date = date,
            count = count,
            isFilterByMonth = isFiltered,
            timeZone = TimeZone.getTimeZone("Europe/Zurich"),
            cacheKey = "${LATEST_EDITIONS}_$regionId"
        )

        // This runs for cached and network deliveries alike. Supplement loading starts before the
        // listener gets the list, so supplements may be attached to its editions after
        // onEditionsLoaded.
        val callback: (PagesModel?, Boolean, Throwable?) -> Unit = { editionsModel, isCached, err ->
            L.d("model loaded " + editionsModel)
            val refinedList = refinedEditionsWrapper.createRefinedListOfEditions(editionsModel)
            supplementsManager.loadSupplementsForEditions(refinedList)
            loadEditionsCallback?.onEditionsLoaded(refinedList, isCached)
        }
        if (this.isCachingEnabled) {
            // The flag is cleared before executing, so only this request goes through execute.
            // Later calls use executeWithoutCache until the flag is set again.
            this.isCachingEnabled = false
            loadEditionDocsInteractor.execute(model, callback)
        } else
            loadEditionDocsInteractor.executeWithoutCache(model, callback)
    }

    @SuppressLint("SimpleDateFormat")
    fun loadTodayNewspaper() {
        L.e("load app newspaaper")
        // The flag is set before regions load, so the loadFindEditions reached through
        // loadEditionForCurrentRegion consumes it.
        this.isCachingEnabled = true
        loadEditionsDefsInteractor.execute({ regionsModel, err ->

            regionsLoadingUpdate(regionsModel)

            // This call uses all defaults: the default start date, five editions, no month filter
            // and the current region.
            this.loadEditionForCurrentRegion()
        })
    }

    fun reloadEditionsForRegion(regionModel: RegionModel) {
        this.isCachingEnabled = true
        // Any running editions request is cancelled before the reload starts its own.
        loadEditionDocsInteractor.unsubscribe()
        loadFindEditions(regionModel.regionId)
    }

    companion object {
        const val LATEST_EDITIONS = "latestEditions"
    }
}
