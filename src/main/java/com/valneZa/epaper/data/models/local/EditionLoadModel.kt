package com.valneZa.epaper.data.models.local

/**
 * An edition queued for download together with its supplements (or parent chain).
 */
data class EditionLoadModel(
    val editionIDs: MutableSet<String>,
    val refinedLightEditions: MutableList<RefinedLightEdition>,
    var currentlyLoadingEditionID: String?
)
