/*
 * Returns a file from the cache when it is already there, and otherwise downloads it through a
 * fresh interactor from the provider. The response body is wrapped for progress reporting and
 * streamed into the cache path, and the listener is then told the result. Starting a new download
 * cancels the interactor held from the previous one. cancelDownloading cancels that interactor and
 * drops the stored listener.
 */
package com.valneZa.epaper.domain.download

import com.valneZa.epaper.data.models.local.DownloadModel
import com.valneZa.epaper.data.network.interactors.DownloadFileInteractor
import com.valneZa.epaper.data.network.misc.ProgressResponseBody
import com.valneZa.epaper.misc.helpers.L
import com.valneZa.epaper.misc.utils.FileUtils
import okio.Okio
import java.io.File
import javax.inject.Inject
import javax.inject.Provider

class DownloadFileHelper @Inject constructor(
    private val downloadFileInteractorsProvider: Provider<DownloadFileInteractor>
) {

    private var fileUtils: FileUtils? = null
    private var currentFileName: String? = null
    private var downloadListener: DownloadListener? = null

    private var downloadFileInteractor: DownloadFileInteractor? = null

    /**
     * Cancels the interactor of the latest download, if there is one, and clears the stored
     * listener field.
     */
    fun cancelDownloading() {
        L.d("cancel downloading")
        downloadFileInteractor?.cancel()
        downloadListener = null
    }

    /**
     * A cache hit is reported with true as the second argument and makes no network call. A miss
     * starts a download.
     */
    fun downloadFile(downloadModel: DownloadModel, fileUtils: FileUtils, downloadListener: DownloadListener?) {
        currentFileName = downloadModel.fileName
        this.downloadListener = downloadListener
        L.d("last path segment")
        val downloadFile = fileUtils.findFileInCache(downloadModel.downloadDirPath, downloadModel.fileName)

        if (downloadFile != null) {
            downloadListener?.onFileDownloaded(downloadFile, true)
            reset()
        } else
            startDownloading(downloadModel, fileUtils, downloadListener)
    }

    /**
     * Clears the per-download state after a cache hit, a completed download or an error.
     */
    private fun reset() {
        currentFileName = null
        fileUtils = null
    }

    /**
     * Cancels any interactor from an earlier call before getting a new one, so the field only ever
     * holds the latest request's interactor.
     */
    private fun startDownloading(downloadModel: DownloadModel, fileUtils: FileUtils, downloadListener: DownloadListener?) {
        downloadFileInteractor?.let {
            downloadFileInteractor?.cancel()
        }
        downloadFileInteractor = downloadFileInteractorsProvider.get()
        // The callback uses the listener passed in as a parameter, not the field.
        downloadFileInteractor?.executeSync(downloadModel.url) { downloadData, error ->
            if (downloadData != null) {
                fileUtils.createDirInCache(downloadModel.downloadDirPath)
                val progressResponse = ProgressResponseBody(downloadData)
                progressResponse.setProgressListener(downloadListener)

                val downloadFile = getDownloadFile(fileUtils, downloadModel)

                val sink = Okio.buffer(Okio.sink(downloadFile))
                // If the write fails, the partial file is deleted and the exception is rethrown.
                // In that case no listener is called and reset is skipped.
                try {
                    sink.use { it.writeAll(progressResponse.source()) }
                } catch (e: Exception) {
                    downloadFile.delete()
                    throw e
                }
                L.d("file downloaded ${downloadModel.fileName}")
                downloadListener?.onFileDownloaded(downloadFile, false)
            } else {
                L.d("loading error ${error?.message}")
                // Deletes anything already at the target path before reporting the error, so no
                // partial file stays there.
                val downloadFile = getDownloadFile(fileUtils, downloadModel)

                if (downloadFile.exists())
                    downloadFile.delete()
                downloadListener?.onLoadingError()
            }

            reset()
        }
    }

    /**
     * For example, dir "editions/42" and file "paper.pdf" resolve to
     * cacheDir/editions/42/paper.pdf.
     */
    private fun getDownloadFile(fileUtils: FileUtils, downloadModel: DownloadModel): File {
        return File(fileUtils.cacheDir, downloadModel.downloadDirPath + "/" + downloadModel.fileName)
    }
}
