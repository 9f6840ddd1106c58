package com.valneZa.epaper.domain.editions.loading

import android.os.Handler
import android.os.Looper
import com.valneZa.epaper.data.models.local.EditionLoadModel
import com.valneZa.epaper.data.models.local.RefinedLightEdition
import com.valneZa.epaper.data.models.network.PagesModel
import com.valneZa.epaper.config.model.RefinedEditionStatus
import com.valneZa.epaper.domain.account.AuthManager
import com.valneZa.epaper.domain.account.fuw.FuWAccountManager
import com.valneZa.epaper.domain.editions.EditionDocManager
import com.valneZa.epaper.domain.editions.EditionLoadModelProvider
import com.valneZa.epaper.domain.editions.EditionStatusManager
import com.valneZa.epaper.domain.editions.EditionsLoaderListener
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Downloads editions: each request becomes a loading model (the edition with its supplements or
 * parent chain) whose editions are loaded one after another; at most
 * EditionsLoadingController.MAX_LOADING_OBJECTS models load at once, the rest are queued. Every
 * status change is told to the listeners whose edition lists hold that edition. All state is
 * handled on the main thread.
 */
@Singleton
class EditionsDownloadManager @Inject constructor(
    private val editionDocManager: EditionDocManager,
    private val editionStatusManager: EditionStatusManager,
    private val editionsLoadingController: EditionsLoadingController,
    private val fuWAccountManager: FuWAccountManager,
    private val authManager: AuthManager
) {

    private val handler = Handler(Looper.getMainLooper())
    private val editionsListenersMap = linkedMapOf<EditionsLoaderListener, MutableList<RefinedLightEdition>>()
    private val loadingModels = mutableListOf<EditionLoadModel>()

    val loadingCount: Int
        get() = editionsLoadingController.getLoadingCount()

    private val loadingListener = object : EditionsLoadingController.LoadingListener {
        override fun loadDataForRefinedEdition(refinedLightEdition: RefinedLightEdition) {
            val model = EditionLoadModelProvider(editionsListenersMap, loadingModels)
                .createLoadingModel(refinedLightEdition)
            // Editions of the group that are already downloaded are not loaded again.
            model.refinedLightEditions.removeAll {
                it !== refinedLightEdition && isStatus(it, RefinedEditionStatus.LOADED)
            }
            loadingModels.add(model)
            loadNext(model)
        }

        override fun onRefinedEditionLoadingPending(refinedLightEdition: RefinedLightEdition) {
            updateStatus(refinedLightEdition.editionId)
        }
    }

    private val docsLoadingListener = object : EditionDocManager.EditionDocsLoadingListener {
        override fun onEditionLoaded(pageModel: PagesModel?, refinedEdition: RefinedLightEdition) {
            handler.post {
                val model = findModel(refinedEdition.editionId)
                val isRequested = model?.editionIDs?.firstOrNull() == refinedEdition.editionId
                setProgress(refinedEdition.editionId, 100)
                onEditionFinished(refinedEdition.editionId)
                // Only the edition asked for is opened, not the rest of its group, and only by the
                // listener whose list holds the edition object the download was asked with.
                if (isRequested) {
                    val asked = requestedEditions.remove(refinedEdition.editionId)
                    val listeners = listenersFor(refinedEdition.editionId)
                    listeners.filter { editionsFor(refinedEdition.editionId, editionsListenersMap[it].orEmpty()).any { e -> e === asked } }
                        .ifEmpty { listeners }
                        .forEach { it.onEditionLoaded(pageModel, refinedEdition) }
                }
            }
        }

        override fun onNoDocAvailable(editionId: String) {
            handler.post {
                onEditionFinished(editionId)
                listenersFor(editionId).forEach { it.onNoDocAvailable(editionId) }
            }
        }

        override fun onEditionModelLoadingError(editionId: String) {
            handler.post {
                onEditionFinished(editionId)
                listenersFor(editionId).forEach { it.onEditionModelLoadingError(editionId) }
            }
        }

        override fun onEditionFilesLoadingError(editionId: String) {
            handler.post { onEditionFinished(editionId) }
        }

        override fun onLoadingProgressUpdate(editionId: String, currentItem: Int, total: Int) {
            handler.post {
                if (total > 0) setProgress(editionId, currentItem * 100 / total)
                updateStatus(editionId, onlyIfChanged = true)
            }
        }
    }

    init {
        editionsLoadingController.listener = loadingListener
        editionDocManager.addEditionDocsLoadingListener(docsLoadingListener)
    }

    private fun findModel(editionId: String) = loadingModels.firstOrNull { it.editionIDs.contains(editionId) }

    /** Starts the next edition of the model, or closes the model when none is left. */
    private fun loadNext(model: EditionLoadModel) {
        // An edition without a publication date cannot be loaded, so it is skipped.
        model.refinedLightEditions.removeAll { it.pubDate == null }
        val next = model.refinedLightEditions.firstOrNull()
        model.currentlyLoadingEditionID = next?.editionId
        if (next == null) loadingModels.remove(model)
        editionsLoadingController.updateCurrentlyLoadingEditions(loadingModels)
        next ?: return
        setProgress(next.editionId, 0)
        editionDocManager.loadDataForEdition(next) {
            handler.post { updateStatus(next.editionId) }
        }
        updateStatus(next.editionId)
    }

    private fun onEditionFinished(editionId: String) {
        findModel(editionId)?.let { model ->
            if (model.currentlyLoadingEditionID == editionId) {
                model.refinedLightEditions.removeAll { it.editionId == editionId }
                loadNext(model)
            }
        }
        updateStatus(editionId)
    }

    /** The edition objects with this id in the listeners' lists, supplements included. */
    private fun editionsFor(editionId: String, editions: List<RefinedLightEdition>) =
        editions.flatMap { edition -> listOf(edition) + edition.supplements.mapNotNull { it.refinedEdition } }
            .filter { it.editionId == editionId }

    private fun listenersFor(editionId: String) =
        editionsListenersMap.filter { (_, editions) -> editionsFor(editionId, editions).isNotEmpty() }.keys.toList()

    private fun isStatus(edition: RefinedLightEdition, status: Int) =
        editionStatusManager.getEditionStatus(edition.editionId, edition.storeProductId) == status

    private fun setProgress(editionId: String, progress: Int) {
        editionsListenersMap.values.forEach { editions ->
            editionsFor(editionId, editions).forEach { it.progress = progress }
        }
    }

    private fun updateStatus(editionId: String, onlyIfChanged: Boolean = false) {
        editionsListenersMap.toList().forEach { (listener, editions) ->
            var changed = false
            editionsFor(editionId, editions).forEach {
                val status = editionStatusManager.getEditionStatus(it.editionId, it.storeProductId)
                if (status != it.editionStatus) changed = true
                it.editionStatus = status
            }
            if (changed || (!onlyIfChanged && editionsFor(editionId, editions).isNotEmpty())) {
                listener.editionStatusChanged(editionId)
            }
        }
    }

    /**
     * FuW builds grant downloads to a logged-in user only with an active FuW subscription; the
     * other grants of the access rule stay as they are.
     */
    private fun isDownloadAllowed(edition: RefinedLightEdition): Boolean {
        if (!fuWAccountManager.isFUW() || fuWAccountManager.isUserHaveAccess()) return true
        return editionStatusManager.isHaveAccessToEdition(edition.storeProductId) ||
                authManager.currentUserStatus.isUserSubscribed || authManager.isPaywallDisabled()
    }

    private val requestedEditions = mutableMapOf<String, RefinedLightEdition>()

    fun setEditionsListenerWithItems(editions: List<RefinedLightEdition>, listener: EditionsLoaderListener) {
        editionsListenersMap[listener] = editions.toMutableList()
    }

    fun removeEditionsListener(listener: EditionsLoaderListener) {
        editionsListenersMap.remove(listener)
    }

    fun downloadEdition(refinedLightEdition: RefinedLightEdition) {
        val editionId = refinedLightEdition.editionId
        // A download already running or queued for this edition is not started twice.
        if (findModel(editionId) != null || editionsLoadingController.isEditionsQueued(editionId)) return
        if (!isDownloadAllowed(refinedLightEdition)) {
            listenersFor(editionId).forEach { it.onNoDocAvailable(editionId) }
            return
        }
        requestedEditions[editionId] = refinedLightEdition
        editionsLoadingController.loadEdition(refinedLightEdition)
    }

    /** Cancels the edition's whole group, or drops it from the queue. */
    fun cancelLoadingForId(refinedLightEdition: RefinedLightEdition) {
        val editionId = refinedLightEdition.editionId
        editionsLoadingController.onCancelLoading(editionId)
        val model = findModel(editionId)
        val editionIDs = model?.editionIDs?.toList() ?: listOf(editionId)
        model?.let {
            loadingModels.remove(it)
            it.currentlyLoadingEditionID?.let { loading -> editionDocManager.cancelForId(loading) }
            editionsLoadingController.updateCurrentlyLoadingEditions(loadingModels)
        }
        editionIDs.forEach {
            setProgress(it, 0)
            updateStatus(it)
        }
    }

    fun loadCachedPageModel(
        refinedLightEdition: RefinedLightEdition,
        checkExpiration: Boolean = false,
        callback: (PagesModel?) -> Unit
    ) {
        editionDocManager.loadCachedPageModel(refinedLightEdition, checkExpiration, callback)
    }
}
