/*
 * Callbacks for one file download: byte progress, the finished file with a success flag, or an
 * error.
 */
package com.valneZa.epaper.domain.download

import java.io.File

interface DownloadListener {
    fun onFileDownloaded(file: File, isSuccess: Boolean)
    fun onLoadingError()
    fun update(bytesRead: Long, contentLength: Long, done: Boolean)
}
