/*
 * Bundles an edition's thumbnails, articles and page-to-position map, and maps a position to its
 * page.
 */
package com.valneZa.epaper.data.models.local

import java.io.Serializable

data class StoriesModel(
    val editionId: String,
    val editionDocId: String,
    val editionPubDate: String,
    var selectedPosition: Int,
    val thumbs: List<Any>,
    val articles: List<Article>,
    val pagePositionsMap: Map<Int, Int>
) : Serializable {

    /**
     * Given the map {1:0, 2:5}, position 3 gives page 1, position 7 gives page 2, and an empty map
     * gives 0.
     */
    fun getPageNumberForPosition(position: Int): Int {
        var previousPage = 0
        for ((page, pagePosition) in pagePositionsMap) {
            if (pagePosition > position) {
                return previousPage
            }
            previousPage = page
        }
        return previousPage
    }
}
