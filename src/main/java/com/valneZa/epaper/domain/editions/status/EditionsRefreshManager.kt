/*
 * Refreshes already downloaded editions whose pages changed on the server. For each stored
 * UpdateTSModel that has a refined edition, the pages interactor fetches the current pages model.
 * checkPageModel compares each page's updateTS with the stored thumb timestamps. For every changed
 * page it queues a thumbnail-plus-PDF pair whose target directory is moved under tmp. Once every
 * file is reported downloaded, the tmp edition folder is copied over the editions cache, the new
 * timestamps are saved and tmp is removed. On a download error the loading is cancelled and tmp is
 * removed instead.
 */
package com.valneZa.epaper.domain.editions.status

import com.valneZa.epaper.data.models.local.DownloadModel
import com.valneZa.epaper.data.models.local.RefinedLightEdition
import com.valneZa.epaper.data.models.local.UpdateTSModel
import com.valneZa.epaper.data.models.network.PagesModel
import com.valneZa.epaper.data.network.interactors.LoadPagesInteractor
import com.valneZa.epaper.domain.editions.EditionFilesDownloadListener
import com.valneZa.epaper.domain.editions.loading.DownloadModelProvider
import com.valneZa.epaper.domain.editions.loading.DownloadModelsLoadingController
import com.valneZa.epaper.misc.coroutines.AppExecutors
import com.valneZa.epaper.misc.extensions.launchSilent
import com.valneZa.epaper.misc.extensions.model.getEditionId
import com.valneZa.epaper.misc.extensions.model.toUpdateTSModel
import com.valneZa.epaper.misc.helpers.L
import com.valneZa.epaper.misc.utils.FileUtils
import java.util.LinkedList
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class EditionsRefreshManager @Inject constructor(
    private val downloadedEditionsManager: DownloadedEditionsManager,
    private val loadPagesInteractorProvider: Provider<LoadPagesInteractor>,
    private val loadingControllerProvider: Provider<DownloadModelsLoadingController>,
    private val fileUtils: FileUtils,
    private val downloadModelProvider: DownloadModelProvider,
    private val baseExecutors: AppExecutors
) {

    /**
     * A null model does nothing, so an edition whose pages could not be fetched keeps its old
     * files and timestamps.
     */
    private fun checkPageModel(model: PagesModel?, refinedLightEdition: RefinedLightEdition, updateTSModel: UpdateTSModel) {
        if (model != null) {
            val downloadModels = mutableListOf<LinkedList<DownloadModel>>()
            model.pageDocsContainer?.docs?.forEachIndexed { index, pageDoc ->
                if (updateTSModel.thumb[pageDoc.id] != pageDoc.updateTS) {
                    L.d("RFM position not actual $index generate download model")
                    // Each changed page yields its own list, with the thumbnail first and then the
                    // PDF.
                    with(LinkedList<DownloadModel>()) {

                        val thumbModel = downloadModelProvider
                                .getThumbLoadingModel(pageDoc, index, model)
                        val pdfModel = downloadModelProvider
                                .getPDFLoadingModel(pageDoc, index, model)

                        // The paths are redirected under tmp, so the live edition files are not
                        // touched until all downloads finish and the copy runs.
                        pdfModel.downloadDirPath = getTmpDirectory(pdfModel.downloadDirPath)
                        thumbModel.downloadDirPath = getTmpDirectory(thumbModel.downloadDirPath)

                        add(thumbModel)
                        add(pdfModel)

                        downloadModels.add(this)
                    }
                }
            }

            // When every page matches, no download starts and the stored timestamps stay as they
            // were.
            if (downloadModels.isEmpty()) {
                L.d("RFM nothing to load all editions up to date")
            } else {
                initiateDownloading(downloadModels, model, refinedLightEdition)
            }
        }
    }

    private fun copyDownloadedFiles(editionId: String, updateTSModel: UpdateTSModel) {
        baseExecutors.ioContext.launchSilent {
            try {
                val editionCacheDir = fileUtils.getEditionCacheDir()
                L.d("RFM start coping files")
                // The source is cacheDir/tmp/editions/editionId, which is where the redirected
                // downloads are expected to land. Its contents are copied into cacheDir/editions.
                val fromFolder = "${editionCacheDir}/${getTmpDirectory("editions")}/${editionId}"
                val toFolder = "${editionCacheDir}/editions"
                fileUtils.copyFileOrDirectory(fromFolder, toFolder)
                L.d("RFM coping success save updateTSModel")
                // Timestamps are saved only after the copy succeeds. If the copy throws, the old
                // timestamps remain and the edition is found out of date again on the next check.
                downloadedEditionsManager.addUpdateTSModel(updateTSModel)
                L.d("RFM remove tmp directory")
                removeTmpEditionDirectory(editionId)
            } catch (error: Throwable) {
                L.printStackTrace(error)
            }
        }
    }

    /**
     * For example, "editions" becomes "tmp/editions". Both the copy source and the removal are
     * built from this same prefix.
     */
    private fun getTmpDirectory(dir: String?) = "tmp/${dir}"

    private fun initiateDownloading(
        downloadModels: MutableList<LinkedList<DownloadModel>>,
        model: PagesModel,
        refinedLightEdition: RefinedLightEdition
    ) {
        // A controller is obtained from the Provider on each refresh, and the error callback below
        // cancels that same instance.
        val downloadModelsLoadingController = loadingControllerProvider.get()
        downloadModelsLoadingController
            .downloadFiles(downloadModels, object : EditionFilesDownloadListener {

                override fun onDownloadingProgressChanged(
                    positionLoaded: Int,
                    progressValue: Int,
                    totalCount: Int
                ) {
                    // Only the final report triggers the copy. With totalCount 4, calls with
                    // progressValue 1 to 3 return early, and progressValue 4 starts it.
                    if (progressValue != totalCount) return
                    val editionId = model.getEditionId()
                    L.d("RFM required files downloaded, start coping the files downloaded files $totalCount")
                    // The timestamps saved after the copy are built from the freshly fetched
                    // model, not from the old stored one.
                    copyDownloadedFiles(editionId, model.toUpdateTSModel(refinedLightEdition))
                }

                override fun onDownloadingError() {
                    // Cancelling first and then deleting tmp keeps partial files from being copied
                    // by a later refresh.
                    downloadModelsLoadingController.cancelLoadingProcess({ })
                    removeTmpEditionDirectory(editionId = model.getEditionId())
                }

            })
    }

    private fun removeTmpEditionDirectory(editionId: String) {
        fileUtils.removeDirectories(getTmpDirectory("editions"), listOf(editionId))
    }

    /**
     * Runs on the IO context. Each element passed to checkPageModel is the stored UpdateTSModel,
     * so the comparison uses the timestamps saved by the last successful copy. Editions without
     * refined data are skipped.
     */
    fun checkIsDownloadedEditionsUpToDate() {
        baseExecutors.ioContext
            .launchSilent {
                val downloadedEditions = downloadedEditionsManager.provideDownloadedEditions()
                downloadedEditions.forEach {
                    val refinedLightEdition = it.refinedLightEdition
                    if (refinedLightEdition != null) {
                        L.d("RFM downloaded id ${refinedLightEdition.editionId} have edition")
                        loadPagesInteractorProvider.get()
                            .getFirstAvailable(refinedLightEdition, true) { model, _ ->
                                checkPageModel(model, refinedLightEdition, it)
                            }
                    }
                }
            }
    }
}
