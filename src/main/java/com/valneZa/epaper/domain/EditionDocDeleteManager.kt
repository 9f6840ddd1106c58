/*
 * Deletes cached edition folders under the "editions" cache directory and keeps the number of
 * top-level editions within a limit stored in preferences. A loading listener registered at
 * construction trims the oldest top-level folders after each successful load or file-loading
 * error. Removing an edition also removes its child editions, deletes their page-model cache
 * entries and cancels their loading. Registered delete listeners and the downloaded-editions
 * manager are told which IDs went. Cache sizing and full clearing run on asyncManager and report
 * back through the handler.
 */
package com.valneZa.epaper.domain

import com.valneZa.epaper.data.cache.FileCacheManager
import com.valneZa.epaper.data.models.local.RefinedLightEdition
import com.valneZa.epaper.data.models.network.PagesModel
import com.valneZa.epaper.data.network.interactors.LoadPagesInteractor
import com.valneZa.epaper.di.qualifiers.DiskCacheSupport
import com.valneZa.epaper.domain.editions.EditionDocManager
import com.valneZa.epaper.domain.editions.status.DownloadedEditionsManager
import com.valneZa.epaper.misc.exectors.AsyncManager
import com.valneZa.epaper.misc.extensions.humanReadableFileSize
import com.valneZa.epaper.misc.preferences.CustomPreferences
import com.valneZa.epaper.misc.utils.BaseHandlerUtils
import com.valneZa.epaper.misc.utils.FileUtils
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EditionDocDeleteManager @Inject constructor(
    private val editionDocsManager: EditionDocManager,
    private val asyncManager: AsyncManager,
    private val fileUtils: FileUtils,
    @DiskCacheSupport private val fileCacheManager:FileCacheManager,
    private val customPreferences: CustomPreferences,
    private val handlerUtils: BaseHandlerUtils,
    private val downloadedEditionsManager: DownloadedEditionsManager
) {
    /**
     * A copy-on-write list lets listeners be added or removed while a notification is iterating,
     * because iteration works on a snapshot.
     */
    private val editionDocsDeleteListeners = CopyOnWriteArrayList<(List<String>) -> Unit>()

    private val editionDocsLoadingListener = object : EditionDocManager.EditionDocsLoadingListener {
        override fun onLoadingProgressUpdate(editionId: String, percent: Int, totalBytes: Int) {
            super.onLoadingProgressUpdate(editionId, percent, totalBytes)
        }

        override fun onEditionLoaded(pageModel: PagesModel?, refinedEdition: RefinedLightEdition) {
            // Trimming after every successful load lets a newly stored folder push the oldest
            // top-level ones out.
            removeRedundantEditionsIfNeeded()
        }

        override fun onEditionFilesLoadingError(editionId: String) {
            super.onEditionFilesLoadingError(editionId)
            removeRedundantEditionsIfNeeded()
        }

        override fun onEditionModelLoadingError(editionId: String) {
            super.onEditionModelLoadingError(editionId)
        }

        override fun onNoDocAvailable(editionId: String) {
            super.onNoDocAvailable(editionId)
        }
    }

    init {
        editionDocsManager.addEditionDocsLoadingListener(editionDocsLoadingListener)
    }

    // Cached edition folders that belong to editions without a parent edition
    private fun getPureEditionsListOfFiles(): MutableList<File>? {
        // Child editions are filtered out, so their folders never count toward the limit and are
        // never picked for trimming on their own.
        val pureEditionsCached = downloadedEditionsManager.provideDownloadedEditions()
            .filter { updateTSModel -> updateTSModel.refinedLightEdition?.parentEditionId == null }.map { it.refinedLightEdition?.editionId }.toSet()
        // listFiles gives null when the folder cannot be listed, and then this method returns
        // null.
        return fileUtils.getFileFromCache("editions").listFiles()
            ?.filter { pureEditionsCached.contains(it.name) }?.toMutableList()
    }

    private fun notifyEditionsRemoved(editionsToRemove: List<String>) {
        // Delete listeners run later via the handler, while downloadedEditionsManager is told
        // straight away on the calling thread.
        handlerUtils.post { editionDocsDeleteListeners.forEach { it(editionsToRemove) } }
        downloadedEditionsManager.onEditionsRemoved(editionsToRemove)
    }

    internal fun removeEditions(editionIDsToRemove: List<String>) {
        // Removing ["A"] when B has parent A gives ["B", "A"]. Duplicates are kept, for example
        // when a child is also passed in directly.
        val allRedundantEditionIDs = mutableListOf<String>().apply {
            editionIDsToRemove.forEach { editionId ->
                downloadedEditionsManager.provideDownloadedEditions()
                    .forEach { if (it.refinedLightEdition?.parentEditionId == editionId) add(it.refinedLightEdition!!.editionId) }
                add(editionId)
            }
        }
        // Folders go first, then notification, then each ID's page-model cache key and any running
        // load.
        fileUtils.removeDirectories("editions", allRedundantEditionIDs)
        notifyEditionsRemoved(allRedundantEditionIDs)
        allRedundantEditionIDs.forEach {
            fileCacheManager.deleteCachedElementKey(LoadPagesInteractor.getPageModelCacheId(it))
            editionDocsManager.cancelForId(it)
        }
    }

    private fun removeRedundantEditionsIfNeeded() {
        val maxEditionsCount = getMaxCachedItemsCount()
        getPureEditionsListOfFiles()?.apply {
            // With a limit of 3 and 5 top-level folders, the list is sorted oldest first by
            // lastModified and subList(0, 2) takes the two oldest, whose children also go.
            if (size > maxEditionsCount) {
                this.sortedBy { it.lastModified() }
                    .subList(0, size - maxEditionsCount)
                    .map { it.name }
                    .apply {
                        removeEditions(this)
                    }
            }
        }
    }

    fun addEditionDocsDeleteListener(listener: (List<String>) -> Unit) {
        // Lambdas are compared by reference, so the same instance must be passed to avoid
        // duplicates and to remove it later.
        if (!editionDocsDeleteListeners.contains(listener))
            editionDocsDeleteListeners.add(listener)
    }

    fun getCurrentlyCachedItemsCount(): Int {
        // Returns 0 when the editions folder cannot be listed.
        return getPureEditionsListOfFiles()?.size ?: 0
    }

    fun getEditionsCacheFolderSize(callback: ((String) -> Unit)? = null) {
        asyncManager.execute(object : Runnable {
            override fun run() {
                // The size is measured off the handler thread, and the callback gets the formatted
                // string on the handler.
                val cacheSize = fileUtils.getDirectorySize("editions").humanReadableFileSize
                handlerUtils.post { callback?.invoke(cacheSize) }
            }
        })
    }

    fun getMaxCachedItemsCount() = customPreferences.getMaxCacheEditionsCount()

    fun removeAllCachedEditions(callback: (() -> Unit)? = null) {
        asyncManager.execute(object : Runnable {
            override fun run() {
                // If the folder cannot be listed, the method returns without calling the callback.
                val allFiles = fileUtils.getFileFromCache("editions").listFiles()?.map { it.name } ?: return
                // Every folder name is passed, so child editions go too, along with their cache
                // keys.
                removeEditions(allFiles)
                handlerUtils.post {
                    callback?.invoke()
                }
            }
        })
    }

    fun removeEditionDocsDeleteListener(listener: (List<String>) -> Unit) {
        editionDocsDeleteListeners.remove(listener)
    }

    fun setupMaxCachedItemsCount(count: Int) {
        customPreferences.setMaxCacheEditionsCount(count)
        // Lowering the limit prunes at once, on the calling thread.
        removeRedundantEditionsIfNeeded()
    }
}
