/*
 * Limits how many editions load at once to MAX_LOADING_OBJECTS. loadEdition either hands an
 * edition straight to the listener or adds it to a FIFO pending queue and reports it as pending.
 * The set of active ids is never filled by loadEdition itself. It is replaced each time
 * updateCurrentlyLoadingEditions is called, which then starts at most one queued edition if a slot
 * is free. The caller must therefore feed loading state back regularly, or the queue never drains.
 * If no listener is set, an edition below the limit is neither loaded nor queued.
 */
package com.valneZa.epaper.domain.editions.loading

import com.valneZa.epaper.data.models.local.EditionLoadModel
import com.valneZa.epaper.data.models.local.RefinedLightEdition
import java.util.LinkedHashSet
import java.util.LinkedList
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EditionsLoadingController @Inject constructor() {

    companion object {
        const val MAX_LOADING_OBJECTS = 3
    }

    interface LoadingListener {
        fun loadDataForRefinedEdition(refinedLightEdition: RefinedLightEdition)
        fun onRefinedEditionLoadingPending(refinedLightEdition: RefinedLightEdition)
    }

    private val pendingLoading = LinkedList<RefinedLightEdition>()
    private val loadingObjects = LinkedHashSet<String>()
    var listener: LoadingListener? = null

    fun loadEdition(refinedLightEdition: RefinedLightEdition) {
        // The size reflects only the last updateCurrentlyLoadingEditions call, because loadEdition
        // does not add to loadingObjects.
        if (loadingObjects.size >= MAX_LOADING_OBJECTS) {
            pendingLoading.add(refinedLightEdition)
            listener?.onRefinedEditionLoadingPending(refinedLightEdition)
        } else {
            listener?.loadDataForRefinedEdition(refinedLightEdition)
        }
    }

    fun onCancelLoading(editionId: String) {
        pendingLoading.removeAll {
            it.editionId == editionId
        }
    }

    fun updateCurrentlyLoadingEditions(loadingModels: List<EditionLoadModel>) {
        // The set is rebuilt from scratch, so ids absent from the new models drop out. Null ids
        // are skipped, and duplicate ids count once.
        loadingObjects.clear()
        loadingModels.forEach {
            it.currentlyLoadingEditionID?.let { loadingObjects.add(it) }
        }

        //start loading if there is a place in loading queue
        if (loadingObjects.size < MAX_LOADING_OBJECTS && listener != null) {
            if (pendingLoading.isNotEmpty()) {
                // Only one edition starts per update, even with several free slots. For example,
                // with 0 loading and 3 pending, one starts and 2 wait for the next update.
                val edition = pendingLoading.poll()
                listener?.loadDataForRefinedEdition(edition)
            }
        }
    }

    fun cancel() {
        pendingLoading.clear()
    }

    fun isEditionsQueued(editionId: String): Boolean {
        val iterator = pendingLoading.iterator()
        while (iterator.hasNext()) {
            val refinedEdition = iterator.next()
            if (refinedEdition.editionId == editionId) return true
        }
        return false
    }

    /**
     * Queued and active editions both count, so with 3 active and 2 queued this returns 5.
     */
    fun getLoadingCount(): Int = pendingLoading.size + loadingObjects.size
}
