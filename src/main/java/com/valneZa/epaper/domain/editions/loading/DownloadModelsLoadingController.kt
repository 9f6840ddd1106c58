/*
 * Runs an edition's downloads as a list of queues, with each queue worked through one model at a
 * time on a pool of three threads. downloadFiles resets the shared state and submits one task per
 * queue. That task starts the queue's first download, and the listener it builds then starts each
 * following model from its own completion callback. Zip pages are unpacked after a fresh download,
 * and a counter of drained queues drives progress and shuts the pool down once every queue is
 * done. A one-permit semaphore lets only the first error reach the caller, and
 * cancelLoadingProcess stops every active helper, then waits for the pool before calling back.
 */
package com.valneZa.epaper.domain.editions.loading

import com.valneZa.epaper.config.model.PageMetaTypes
import com.valneZa.epaper.data.models.local.DownloadModel
import com.valneZa.epaper.domain.download.DownloadFileHelper
import com.valneZa.epaper.domain.download.DownloadListener
import com.valneZa.epaper.domain.editions.EditionFilesDownloadListener
import com.valneZa.epaper.misc.extensions.shutdownAndAwaitTermination
import com.valneZa.epaper.misc.helpers.L
import com.valneZa.epaper.misc.utils.FileUtils
import com.valneZa.epaper.misc.utils.ZipUtils

import java.io.File
import java.io.IOException
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Semaphore
import java.util.concurrent.atomic.AtomicInteger

import javax.inject.Inject
import javax.inject.Provider

class DownloadModelsLoadingController @Inject constructor(private val provider: Provider<DownloadFileHelper>,
                                                           private val fileUtils: FileUtils,
                                                           private val zipUtils: ZipUtils) {

    private var executor: ExecutorService? = null
    /**
     * The queues of the current run; the list object is also the lock for polling those queues and
     * for looking up a queue's index.
     */
    private var listToDownload: List<LinkedList<DownloadModel>> = mutableListOf()

    /**
     * Helpers with a download in progress, added when a queue starts and removed when it drains,
     * so cancelLoadingProcess can stop them; guarded by synchronizing on the list itself.
     */
    private val listDownloadFileHelpers = mutableListOf<DownloadFileHelper>()

    /**
     * Number of queues that have drained in the current run; downloadFiles replaces it with a
     * fresh counter each time.
     */
    var itemsToDownload = AtomicInteger(0)
    /**
     * One permit for error reporting: the first error takes it, and it is given back only at
     * shutdown or when a new run starts.
     */
    private var semaphore = Semaphore(1)


    /**
     * Returns true when the pool was shut down, after trying to delete the file's parent
     * directory, so a file that arrives after cancellation is discarded.
     */
    private fun checkIsExecutorShutdown(executor: ExecutorService, file: File): Boolean {
        if (executor.isShutdown) {
            try {
                file.parentFile.delete()
            } catch (e: IOException) {
            }

            return true
        }

        return false
    }

    private fun getCustomDownloadListener(executor: ExecutorService,
                                          downloadFileHelper: DownloadFileHelper,
                                          model: DownloadModel,
                                          downloadModelQueue: Queue<DownloadModel>,
                                          downloadListener: EditionFilesDownloadListener): DownloadListener {
        // The index is the queue's position in listToDownload, fixed when the listener is built
        // and sent with every element and progress call.
        val index = getIndex(downloadModelQueue)
        L.d("get listener for $index")
        return object : DownloadListener {
            // The model now downloading; apply below sets it to the queue's first model, and it
            // moves on after each completed file, so one listener serves the whole queue.
            lateinit var currentDownloadModel: DownloadModel

            override fun onFileDownloaded(file: File, wasAvailableInCache: Boolean) {
                L.d("load files $index ${currentDownloadModel.type}")
                if (checkIsExecutorShutdown(executor, file)) return
                if (PageMetaTypes.PAGEZIP == currentDownloadModel.type ||
                    PageMetaTypes.PAGECOMZIP == currentDownloadModel.type) {
                    proceedZip(wasAvailableInCache, file, currentDownloadModel)
                }
                downloadListener.onElementDownloaded(index, currentDownloadModel.type)
                // The queue is drained and counts as finished. Example with three queues: the
                // third to drain gets finishedQueues 3, which equals listToDownload.size, so it
                // shuts the pool down.
                if (downloadModelQueue.size == 0) {
                    val finishedQueues = itemsToDownload.incrementAndGet()
                    downloadListener.onDownloadingProgressChanged(
                        index,
                        finishedQueues, listToDownload.size)
                    synchronized(listDownloadFileHelpers) {
                        listDownloadFileHelpers.remove(downloadFileHelper)
                    }
                    if (finishedQueues == listToDownload.size) executor.shutdown()
                } else {
                    // The queue is not drained, so the next model is taken and started with this
                    // same listener, which keeps the queue sequential.
                    synchronized(listToDownload) { currentDownloadModel = downloadModelQueue.poll() }
                    downloadFileHelper.downloadFile(currentDownloadModel, fileUtils, this)
                }
            }

            override fun update(bytesRead: Long, contentLength: Long, done: Boolean) {
            }

            override fun onLoadingError() {
                handlingLoadingError(executor, downloadListener)
            }

        }.apply {
            this.currentDownloadModel = model
        }
    }

    private fun getIndex( downloadModelQueue: Queue<DownloadModel>):Int = synchronized(listToDownload) { listToDownload.indexOf(downloadModelQueue) }

    // The semaphore lets only the first error through until the executor is shut down
    private fun handlingLoadingError(executor: ExecutorService, downloadListener: EditionFilesDownloadListener) {
        val semaphore = semaphore
        // An error that arrives after shutdown is dropped without touching the semaphore.
        if (executor.isShutdown) {
            return
        }
        try {
            // Only the first caller gets the permit; later callers block here until
            // shutdownTheExecutor or downloadFiles releases it.
            semaphore.acquire()
        } catch (e: InterruptedException) {
            return
        }

        // A caller woken by the release at shutdown finds the pool stopped, passes the permit on
        // to the next waiter and returns without reporting.
        if (executor.isShutdown) {
            semaphore.release()
            return
        }

        downloadListener.onDownloadingError()
    }

    private fun proceedZip(wasAvailableInCache: Boolean, file: File, downloadModel: DownloadModel) {
        // A file that was found in the cache is not unpacked again; unzip failures are only
        // logged, so the element is still reported as loaded.
        if (!wasAvailableInCache) {
            try {
                zipUtils.unzip(file, fileUtils.getFileFromCache(
                    downloadModel.unzip))
            } catch (t: Throwable) {
                L.printStackTrace(t)
            }
        }
    }

    /**
     * Helpers are cancelled first so running transfers stop, then the pool is shut down; the
     * callback runs only if a pool exists.
     */
    fun cancelLoadingProcess(shutdownExecutorCallback: ()-> Unit) {
        synchronized(listDownloadFileHelpers) {
            listDownloadFileHelpers.forEach {
                it.cancelDownloading()
            }
        }
        shutdownTheExecutor(executor, shutdownExecutorCallback)
    }

    private fun shutdownTheExecutor(executor: ExecutorService?, callback: () -> Unit) {
        if (executor != null) {
            executor.shutdownAndAwaitTermination()
            // Releasing the permit wakes error callers blocked in handlingLoadingError, so they
            // can see the shutdown and return.
            semaphore.release()
            L.d("Executor shoutdown")
            callback()
        }
    }

    private fun startDownloading(downloadModelQueue: Queue<DownloadModel>,
                                 downloadListener: EditionFilesDownloadListener) {
        if (executor?.isShutdown == true) {
            return
        }

        executor?.execute(object : Runnable {
            override fun run() {
                var model: DownloadModel

                val downloadFileHelper = provider.get()
                // The return leaves run() when the queue is empty; such a queue registers no
                // helper and adds nothing to itemsToDownload.
                model = synchronized(listToDownload) { downloadModelQueue.poll() ?: return }
                L.d("loaded docs ${model.url}")
                synchronized(listDownloadFileHelpers) {
                    listDownloadFileHelpers.add(downloadFileHelper)
                }
                downloadFileHelper.downloadFile(model, fileUtils,
                                                getCustomDownloadListener(executor!!,
                                                                          downloadFileHelper,
                                                                          model,
                                                                          downloadModelQueue,
                                                                          downloadListener))
            }
        })
    }

    fun downloadFiles(listToDownload: List<LinkedList<DownloadModel>>,
                      downloadListener: EditionFilesDownloadListener) {
        if (listToDownload.isEmpty()) {
            return
        }

        this.listToDownload = listToDownload

        // The counter is reset before the new pool exists, so counts from an earlier run do not
        // carry over.
        itemsToDownload = AtomicInteger(0)

        // The previous pool is only asked to stop, not awaited; its late callbacks see isShutdown
        // and drop their files.
        executor?.shutdown()
        // The old semaphore is released so error callers still blocked on it can return, then
        // replaced so the new run starts with a free permit.
        semaphore.release()
        semaphore = Semaphore(1)
        executor = Executors.newFixedThreadPool(EXECUTOR_THREADS)

        listToDownload.forEach { startDownloading(it, downloadListener) }
    }

    companion object {
        private const val EXECUTOR_THREADS = 3
    }
}
