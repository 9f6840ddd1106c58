/*
 * Builds on-disk paths for an edition's per-page PDF, thumbnail and HTML files. Each path starts
 * with the cache directory that fileUtils resolves for editions/<editionId>/<kind>, followed by a
 * constant prefix and the page number.
 */
package com.valneZa.epaper.misc.utils

import com.valneZa.epaper.config.LocalStorageConstants
import javax.inject.Inject

class ElementPathsUtils @Inject constructor(private val fileUtils: FileUtils) {

    /**
     * The %s in localStorageFilePath receives editionId. For example, edition "42", page 3 and the
     * pdfs template give the cache directory of editions/42/pdfs, then "/", the PDF prefix and 3.
     */
    private fun getDiskPath(localStorageFilePath: String, pagePrefix: String, editionId: String, pageNumber: Int): String {
        val localStorageURL = String.format(localStorageFilePath, editionId)
        return fileUtils.getFileFromCache(localStorageURL).absolutePath + "/" + pagePrefix + pageNumber
    }

    fun getPdfFileURL(editionId: String, currentPDFPage: Int): String {
        return getDiskPath("editions/%s/pdfs", LocalStorageConstants.PDF, editionId, currentPDFPage)
    }

    fun getThumbFilePath(editionId: String, currentPDFPage: Int): String {
        return getDiskPath("editions/%s/thumbs", LocalStorageConstants.THUMB, editionId, currentPDFPage)
    }

    fun getWebFilePath(editionId: String, currentPDFPage: Int, webpageId: String): String {
        // Treats the page path as a folder and appends "/<webpageId>.html" inside it.
        return getDiskPath("editions/%s/webpage", LocalStorageConstants.PAGE, editionId, currentPDFPage) +"/"+webpageId+".html"

    }

    fun getWebPagePath(editionId: String, currentPDFPage: Int, webpageId: String): String {
        val localStorageURL = String.format("editions/%s/webpage", editionId)
        return "file://" + fileUtils.getFileFromCache(localStorageURL).absolutePath + "/" + LocalStorageConstants.PAGE+currentPDFPage+"/"+webpageId+".html"
    }
}
