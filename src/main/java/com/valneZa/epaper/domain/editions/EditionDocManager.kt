/*
 * Keeps one pages-loader and file-downloader pair per edition id and broadcasts the outcome to
 * registered listeners. loadDataForEdition replaces any pair already running for that id and asks
 * the pages interactor for the first available pages model. It then reports an error or missing
 * document, or starts the file download with a listener that forwards progress. When progress
 * reaches the total, that listener removes the pair and announces the loaded edition. cancel and
 * cancelForId stop pairs but leave them in the map, and loadCachedPageModel reads a pages model
 * through its own interactor without touching the map or listeners.
 */
package com.valneZa.epaper.domain.editions

import com.valneZa.epaper.data.models.local.RefinedLightEdition
import com.valneZa.epaper.data.models.network.PagesModel
import com.valneZa.epaper.data.network.interactors.LoadPagesInteractor
import com.valneZa.epaper.domain.editions.loading.EditionFilesDownloader
import com.valneZa.epaper.misc.helpers.L
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class EditionDocManager @Inject constructor(private val editionsDownloaderProvider: Provider<EditionFilesDownloader>,
                                            private val loadPagesInteractorProvider: Provider<LoadPagesInteractor>) {

    /**
     * Groups the two workers of one edition run so both can be stopped together.
     */
    private class LoadingPair(var editionFilesDownloader: EditionFilesDownloader?,
                              val loadPagesInteractor: LoadPagesInteractor?)

    /**
     * Only onEditionLoaded must be implemented; the other callbacks default to doing nothing.
     */
    interface EditionDocsLoadingListener {
        fun onEditionLoaded(pageModel: PagesModel?, refinedEdition: RefinedLightEdition)
        fun onNoDocAvailable(editionId: String){}
        fun onEditionModelLoadingError(editionId: String){}
        fun onEditionFilesLoadingError(editionId: String){}
        fun onLoadingProgressUpdate(editionId: String, currentItem: Int, total: Int){}
    }

    /**
     * Keyed by editionId. An entry is removed on a pages error or a finished download and replaced
     * by createDownloadingMap, but cancelling leaves it in place.
     */
    private val map = mutableMapOf<String, LoadingPair>()
    private val editionDocsLoadingListeners = mutableListOf<EditionDocsLoadingListener>()

    fun addEditionDocsLoadingListener(listener: EditionDocsLoadingListener) {
        // The contains check keeps a listener from being registered, and so notified, twice.
        if (!editionDocsLoadingListeners.contains(listener))
            editionDocsLoadingListeners.add(listener)
    }

    fun removeEditionDocsLoadingListener(listener: EditionDocsLoadingListener) {
        editionDocsLoadingListeners.remove(listener)
    }

    private fun cancelLoading(entry: Map.Entry<String, LoadingPair>) {
        entry.value.editionFilesDownloader?.cancelLoadingProcess()
        entry.value.loadPagesInteractor?.unsubscribe()
    }

    fun cancel() {
        map.forEach { cancelLoading(it) }
    }

    /**
     * Stops and drops any earlier run for the same id first, so the map holds at most one pair per
     * edition.
     */
    private fun createDownloadingMap(editionId: String): LoadingPair {
        if (map.containsKey(editionId)) {
            val pair = map[editionId]
            pair?.loadPagesInteractor?.unsubscribe()
            pair?.editionFilesDownloader?.cancelLoadingProcess(false)
            map.remove(editionId)
        }
        val value = LoadingPair(editionsDownloaderProvider.get(), loadPagesInteractorProvider.get())
        map[editionId] = value
        return value

    }

    /**
     * Cancels only the matching entry; it stays in the map until a new run for that id replaces
     * it.
     */
    fun cancelForId(editionId: String) {
        map.forEach {
            if (it.key == editionId)
                cancelLoading(it)
        }
    }

    private fun notifyContentProcessUpdate(editionId: String, currentItem: Int, total: Int) {
        editionDocsLoadingListeners.forEach {
            it.onLoadingProgressUpdate(editionId, currentItem, total)
        }
    }

    private fun notifyDownloadingError(editionId: String) {
        editionDocsLoadingListeners.forEach {
            it.onEditionFilesLoadingError(editionId)
        }
    }

    private fun notifyEditionLoadingError(editionId: String) {
        editionDocsLoadingListeners.forEach {
            L.e(it.hashCode().toString() + " " + it.toString())
            it.onEditionModelLoadingError(editionId)
        }
    }

    private fun notifyNoDocAvailable(editionId: String) {
        editionDocsLoadingListeners.forEach {
            L.e(it.hashCode().toString() + " " + it.toString())
            it.onNoDocAvailable(editionId)
        }
    }


    /**
     * Nothing is called back when pubDate is null; otherwise the error argument is dropped, so the
     * callback only sees the model, which may be null.
     */
    fun loadCachedPageModel(refinedEdition: RefinedLightEdition,
                            checkExpiration: Boolean = false,
                            callback: (PagesModel?) -> Unit) {
        refinedEdition.pubDate ?: return
        loadPagesInteractorProvider.get().getFirstAvailable(refinedEdition, checkExpiration) { model: PagesModel?, e: Throwable? ->
            callback(model)
        }
    }

    fun loadDataForEdition(refinedEdition: RefinedLightEdition,
                           onPageElementLoaded: (() -> Unit)) {
        // With no pubDate the method returns silently: no pair is created and no listener or
        // callback fires.
        refinedEdition.pubDate ?: return
        val editionId = refinedEdition.editionId
        val loadingPair = createDownloadingMap(refinedEdition.editionId)
        // Passes true where loadCachedPageModel passes its checkExpiration argument, which
        // defaults to false.
        loadingPair.loadPagesInteractor?.getFirstAvailable(refinedEdition, true) { model: PagesModel?, e: Throwable? ->
            when {
                // An error is checked first and reported as a file-loading error with the pair
                // removed; a null model or null editions leave the pair in the map.
                e != null -> {
                    map.remove(editionId)
                    notifyDownloadingError(editionId)
                }
                model == null -> notifyEditionLoadingError(editionId)
                model.editions == null -> notifyNoDocAvailable(editionId)
                else -> {
                    loadingPair.editionFilesDownloader?.downloadFiles(model, provideEditionFileLoadingListener(editionId, model, refinedEdition))
                    // Runs as soon as the download starts, before any file has arrived.
                    onPageElementLoaded()
                }
            }

        }

    }

    /**
     * A new listener per run, capturing this run's id, pages model and edition for the
     * notifications.
     */
    private fun provideEditionFileLoadingListener(editionId: String, model: PagesModel, refinedEdition: RefinedLightEdition) = object : EditionFilesDownloadListener {
        override fun onElementDownloaded(i: Int, type: String) {
            super.onElementDownloaded(i, type)
        }

        override fun onDownloadingError() {
            // Reports the failure but does not remove the pair from the map.
            notifyDownloadingError(editionId)
        }

        override fun onDownloadingProgressChanged(positionLoaded: Int, progressValue: Int, totalCount: Int) {
            // With totalCount 12, progressValue 12 removes the pair and calls onEditionLoaded on
            // every listener, while progressValue 5 sends a progress update of (5, 12);
            // positionLoaded is not used.
            if (progressValue == totalCount) {
                map.remove(editionId)
                L.d("on edition downloaded")
                editionDocsLoadingListeners.forEach {
                    it.onEditionLoaded(model, refinedEdition)
                }
            } else {
                notifyContentProcessUpdate(editionId, progressValue, totalCount)
            }
        }
    }
}
