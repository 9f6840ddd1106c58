/*
 * Starts and cancels the download of one edition's files: it builds the per-queue download models
 * from a PagesModel and hands them to DownloadModelsLoadingController. Each new download first
 * cancels the current one without deleting its files. A process-wide set of edition ids that are
 * loading decides, when a cancellation completes, whether the edition's directory may be removed.
 * Progress and errors from the controller are passed on to the caller, and each loaded element is
 * also recorded in EditionLoadingStatus.
 */
package com.valneZa.epaper.domain.editions.loading

import com.valneZa.epaper.data.models.local.DownloadModel
import com.valneZa.epaper.data.models.network.PagesModel
import com.valneZa.epaper.domain.editions.EditionFilesDownloadListener
import com.valneZa.epaper.domain.editions.EditionLoadingStatus
import com.valneZa.epaper.misc.exectors.AsyncManager
import com.valneZa.epaper.misc.extensions.model.editionId
import com.valneZa.epaper.misc.helpers.L
import com.valneZa.epaper.misc.utils.FileUtils

import java.util.LinkedList

import javax.inject.Inject

class EditionFilesDownloader @Inject constructor(
    private val fileUtils: FileUtils, private val asyncManager: AsyncManager,
    private val editionsLoadingStatus: EditionLoadingStatus,
    private val downloadModelsLoadingController: DownloadModelsLoadingController,
    private val downloadModelProvider: DownloadModelProvider) {

    private lateinit var currentPagesModel: PagesModel
    private var listToDownload: List<LinkedList<DownloadModel>> = mutableListOf()

    /**
     * A null model leaves the current state unchanged; otherwise the queues are rebuilt and
     * loading status is started for the edition.
     */
    private fun init(pagesModel: PagesModel?) {
        if (pagesModel == null) {
            return
        }

        currentPagesModel = pagesModel
        synchronized(listToDownload) {
            listToDownload = downloadModelProvider.getLoadingModel(currentPagesModel)
        }
        editionsLoadingStatus.initLoading(currentPagesModel)
    }

    fun cancelLoadingProcess(removeEditions: Boolean = true) {
        // There is nothing to cancel before the first model has been set.
        if (!this::currentPagesModel.isInitialized) return
        val editionId = currentPagesModel.editionId
        editionsLoadingStatus.cancelLoadingProcess(editionId)
        // The id is dropped on the calling thread, so a restart that adds it back comes after this.
        synchronized(loadingEditions) {
            loadingEditions.remove(editionId)
        }
        // The controller waits for its pool to end, so the cancel runs through asyncManager
        // instead of on the calling thread.
        asyncManager.execute(Runnable {
            downloadModelsLoadingController.cancelLoadingProcess { onShutdownTheExecutor(editionId, removeEditions) }
        })
    }

    private fun onShutdownTheExecutor(editionId: String, removeEditions: Boolean = true) {
        L.d("Executor shoutdown")
        synchronized(loadingEditions) {
            // Files are kept when cancelling without removal, or when downloadFiles has marked the
            // edition as loading again after the cancel removed it.
            if (loadingEditions.contains(editionId) || !removeEditions) {
                L.d("ini file created again, no remove required")
            } else {
                L.d("removing loaded files")
                fileUtils.removeDirectories("editions", listOf(editionId))
            }
        }
    }

    fun downloadFiles(pagesModel: PagesModel?, downloadListener: EditionFilesDownloadListener) {
        // Any running download is stopped first, with its files kept, because the new run may be
        // for the same edition.
        cancelLoadingProcess(false)
        init(pagesModel)
        if (listToDownload.isEmpty()) {
            return
        }
        synchronized(loadingEditions) {
            loadingEditions.add(currentPagesModel.editionId)
        }
        downloadModelsLoadingController.downloadFiles(listToDownload,
            object : EditionFilesDownloadListener {
            override fun onDownloadingError() {
                // An error stops the whole run and keeps the files loaded so far.
                cancelLoadingProcess(false)
                downloadListener.onDownloadingError()
            }

            override fun onDownloadingProgressChanged(positionLoaded: Int, progressValue: Int,
                                                      totalCount: Int) {
                downloadListener.onDownloadingProgressChanged(positionLoaded, progressValue, totalCount)
            }

            override fun onElementDownloaded(index: Int, type: String) {
                // Example: an element from the queue at index 2 is recorded as position 1.
                editionsLoadingStatus.onElementLoaded(currentPagesModel.editionId,index - 1,
                                                      type)
            }
        })
    }

    companion object {
        /**
         * Shared by every instance, so a cancel in one downloader sees a restart of the same
         * edition by another; guarded by synchronizing on the set itself.
         */
        private val loadingEditions = mutableSetOf<String>()
    }
}
