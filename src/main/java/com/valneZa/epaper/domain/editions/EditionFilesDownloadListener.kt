package com.valneZa.epaper.domain.editions

/**
 * Callbacks for edition file downloads: progress, per-element completion with an empty default,
 * and errors.
 */
interface EditionFilesDownloadListener {
    fun onElementDownloaded(i: Int, type: String) {}
    fun onDownloadingError()
    fun onDownloadingProgressChanged(positionLoaded: Int, progressValue: Int, totalCount: Int)
}
