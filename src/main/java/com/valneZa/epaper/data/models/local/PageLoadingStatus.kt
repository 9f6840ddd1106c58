/*
 * Records a page number, its overall loaded flag and its per-type loading items.
 */
package com.valneZa.epaper.data.models.local

data class PageLoadingStatus(
    val pageNumber: Int,
    var isLoaded: Boolean,
    val loadingObjects:List<PageLoadingObject>)
