/*
 * Keeps the list of downloaded editions, one UpdateTSModel each, in memory and persists it to
 * localCacheManager under a single key. Entries come from a listener registered on
 * EditionDocManager whenever an edition loads with a page model, and are dropped by
 * onEditionsRemoved. At construction the stored list is read from localCacheManager; only if it is
 * absent is the record in the other FileCacheManager read, merged, saved locally and deleted
 * there. Reads and changes of the list synchronize on the instance, while save runs outside the
 * lock on a copy.
 */
package com.valneZa.epaper.domain.editions.status

import com.google.gson.reflect.TypeToken
import com.valneZa.epaper.data.cache.FileCacheManager
import com.valneZa.epaper.data.models.local.RefinedLightEdition
import com.valneZa.epaper.data.models.local.UpdateTSModel
import com.valneZa.epaper.data.models.network.PagesModel
import com.valneZa.epaper.di.qualifiers.CacheDirectory
import com.valneZa.epaper.domain.editions.EditionDocManager
import com.valneZa.epaper.misc.coroutines.AppExecutors
import com.valneZa.epaper.misc.extensions.model.toUpdateTSModel
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The record of downloaded editions with the update timestamps of their pages. It is kept in the
 * local cache; a record left in the cache directory by an earlier version is taken over once.
 */
@Singleton
class DownloadedEditionsManager @Inject constructor(
    @CacheDirectory private val fileCacheManager: FileCacheManager,
    private val localCacheManager: FileCacheManager,
    editionDocManager: EditionDocManager,
    @Suppress("UNUSED_PARAMETER") baseExecutors: AppExecutors
) {

    companion object {
        private const val KEY = "downloadedEditions"
        /**
         * The TypeToken keeps the generic List<UpdateTSModel> type for Gson, which a plain class
         * literal would lose to erasure.
         */
        private val TYPE = object : TypeToken<List<UpdateTSModel>>() {}.type
    }

    private val downloadedEditions = mutableListOf<UpdateTSModel>()

    init {
        // The listener is registered before the stored record is read, so an edition that finishes
        // meanwhile is kept, and restore then skips stored entries with its id.
        editionDocManager.addEditionDocsLoadingListener(object : EditionDocManager.EditionDocsLoadingListener {
            override fun onEditionLoaded(pageModel: PagesModel?, refinedEdition: RefinedLightEdition) {
                // A load without a page model records nothing.
                pageModel?.let { addUpdateTSModel(it.toUpdateTSModel(refinedEdition)) }
            }
        })
        localCacheManager.readObjectFromCache<List<UpdateTSModel>>(TYPE, KEY) { local ->
            if (local != null) {
                restore(local)
            } else {
                // The other cache is looked at only when the local record is missing.
                fileCacheManager.readObjectFromCache<List<UpdateTSModel>>(TYPE, KEY) { legacy ->
                    if (legacy != null) {
                        restore(legacy)
                        // The merged list is saved locally and the old key deleted, so later
                        // starts find the local record and skip this branch.
                        save()
                        fileCacheManager.deleteCachedElementKey(KEY)
                    }
                }
            }
        }
    }

    /** Entries recorded while the stored record was read take precedence over it. */
    @Synchronized
    private fun restore(stored: List<UpdateTSModel>) {
        // downloadedIds takes the same monitor again, which Kotlin's synchronized allows since JVM
        // monitors are reentrant.
        val ids = downloadedIds
        // Stored entries are inserted at index 0, before the ones recorded meanwhile. Example:
        // memory holds [B] and stored is [A, B]; only A is inserted, giving [A, B] with the newer
        // B.
        downloadedEditions.addAll(0, stored.filter { it.refinedLightEdition?.editionId !in ids })
    }

    /** Written on the cache's executor. */
    private fun save() {
        // The cache is given a copy of the list, so later changes to downloadedEditions do not
        // alter what is being written.
        localCacheManager.cacheElement(provideDownloadedEditions(), KEY)
    }

    /**
     * Returns a snapshot copy, so callers can iterate without holding the lock.
     */
    @Synchronized
    fun provideDownloadedEditions(): List<UpdateTSModel> = downloadedEditions.toList()

    val downloadedIds: Set<String>
        /**
         * Entries without an edition or id are left out of the set.
         */
        @Synchronized get() = downloadedEditions.mapNotNull { it.refinedLightEdition?.editionId }.toSet()

    /** Replaces the entry of the same edition. */
    fun addUpdateTSModel(updateTSModel: UpdateTSModel) {
        synchronized(this) {
            val editionId = updateTSModel.refinedLightEdition?.editionId
            // Removing first keeps one entry per edition; an entry with a null id replaces every
            // entry whose edition or id is null.
            downloadedEditions.removeAll { it.refinedLightEdition?.editionId == editionId }
            downloadedEditions.add(updateTSModel)
        }
        // save runs after the lock is released and takes its own copy under the lock.
        save()
    }

    fun onEditionsRemoved(editionIDs: List<String>) {
        synchronized(this) {
            // Ids not present are ignored; the list is saved even when nothing was removed.
            downloadedEditions.removeAll { editionIDs.contains(it.refinedLightEdition?.editionId) }
        }
        save()
    }
}
