package com.valneZa.epaper.data.models.local

/**
 * Update timestamps of a downloaded edition's page PDFs and thumbnails, keyed by page doc id.
 */
data class UpdateTSModel(
    val refinedLightEdition: RefinedLightEdition?,
    val pdf: MutableMap<String?, String?> = mutableMapOf(),
    val thumb: MutableMap<String?, String?> = mutableMapOf()
)
