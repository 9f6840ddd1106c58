/*
 * Requests edition pages from the e-paper API and can keep them in the file cache. Every entry
 * point stores loadEditionsModel before the inherited request runs, because prepareXMLBody reads
 * it to build the XML body with count, region, start date and direction. Callback variants report
 * (model, fromCache, error): a cached copy, if found, comes with true and the network result with
 * false. The suspend variants return the model or null instead.
 */
package com.valneZa.epaper.data.network.interactors

import com.valneZa.epaper.config.network.EPaperAPIConstants
import com.valneZa.epaper.config.network.NetworkConstants
import com.valneZa.epaper.data.cache.FileCacheManager
import com.valneZa.epaper.data.models.local.LoadEditionsModel
import com.valneZa.epaper.data.models.network.PagesModel
import com.valneZa.epaper.data.network.Result
import com.valneZa.epaper.data.network.request.EPaperAPIUtils
import com.valneZa.h24.epaper.data.network.interactors.BaseInteractor

import javax.inject.Inject

class FindEditionsInteractor @Inject constructor(
    private val ePaperAPIUtils: EPaperAPIUtils,
    var fileCache: FileCacheManager
):
    BaseInteractor<PagesModel>() {

    /**
     * Set by each execute variant; prepareXMLBody throws if it runs before any of them has set it.
     */
    private lateinit var loadEditionsModel: LoadEditionsModel

    override fun prepareXMLBody(): String {
        // Count is sent as text and the other values are passed as they are.
        val optMap: Map<String, String> = mapOf(
            NetworkConstants.COUNT to loadEditionsModel.count.toString(),
            NetworkConstants.EDITION_DEF_ID to loadEditionsModel.regionId,
            NetworkConstants.START_DATE to loadEditionsModel.date,
            NetworkConstants.DIRECTION to loadEditionsModel.direction
        )
        return ePaperAPIUtils.buildXMLBody(
            EPaperAPIConstants.EDITIONS_FROM_DATE, optMap,
            targetApp = targetApp
        )
    }

    fun execute(
        loadEditionsModel: LoadEditionsModel,
        callback: (PagesModel?, Boolean, Throwable?) -> Unit
    ) {
        // Uses the model's own cacheKey, so a null key skips both the cache read and the cache
        // write.
        this.execute(loadEditionsModel, loadEditionsModel.cacheKey, callback)
    }

    fun executeWithoutCache(
        loadEditionsModel: LoadEditionsModel,
        callback: (PagesModel?, Boolean, Throwable?) -> Unit
    ) {
        this.loadEditionsModel = loadEditionsModel
        // Never reads or writes the cache, so every result is reported with fromCache false.
        execute(PagesModel::class.java) { model: PagesModel?, error: Throwable? ->
            val filterMonth = loadEditionsModel.filterMonth
            // Keeps only editions whose publicationDate starts with filterMonth; editions with no
            // date are dropped.
            if (filterMonth != null && model != null) {
                model.editions?.editions =
                    model.editions?.editions?.filter { each ->
                        each.publicationDate?.startsWith(filterMonth) == true
                    }
            }
            callback(model, false, error)
        }
    }

    fun execute(
        loadEditionsModel: LoadEditionsModel,
        cacheKey: String?,
        callback: (PagesModel?, Boolean, Throwable?) -> Unit
    ) {
        this.loadEditionsModel = loadEditionsModel

        // The cache read and the network request are both started, so the callback can fire twice:
        // once with the cached model and true, and once with the network result and false.
        cacheKey?.let {
            fileCache.readObjectFromCache(PagesModel::class.java, cacheKey) {
                callback(it, true, null)
            }
        }

        execute(PagesModel::class.java) { model: PagesModel?, error: Throwable? ->
            if (model != null) {
                // Only a non-null network model is written, so a failed request leaves the older
                // cache entry in place.
                if (cacheKey != null) {
                    fileCache.cacheElement(model, cacheKey)
                }
            }

            callback(model, false, error)
        }
    }

    suspend fun loadPageModelNetwork(
        loadEditionsModel: LoadEditionsModel,
        cacheKey: String
    ): PagesModel? {
        this.loadEditionsModel = loadEditionsModel

        // On success the data is cached under cacheKey before it is returned; on error the
        // exception is dropped and null is returned.
        return when (val result: Result<PagesModel> = this@FindEditionsInteractor.execute(PagesModel::class.java)) {
            is Result.Success -> {
                fileCache.cacheElement(result.data, cacheKey)
                result.data
            }
            is Result.Error -> null
        }
    }

    /**
     * Reads from the cache only and makes no network request.
     */
    suspend fun readPageModelFromCache(cacheKey: String): PagesModel? {
        return fileCache.readObjectFromCacheCoroutine(PagesModel::class.java, cacheKey)
    }

    companion object {
        const val DEFAULT_PAGE_COUNT = 5
    }
}
