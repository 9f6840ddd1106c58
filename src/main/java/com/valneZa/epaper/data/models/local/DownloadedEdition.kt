/*
 * Mutable record pairing an edition id with its publication date string.
 */
package com.valneZa.epaper.data.models.local

data class DownloadedEdition(
    var editionId: String = "",
    var pubDate: String = ""
)
