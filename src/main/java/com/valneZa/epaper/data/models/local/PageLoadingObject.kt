/*
 * Pairs a loading type with a mutable loaded flag that starts false.
 */
package com.valneZa.epaper.data.models.local

data class PageLoadingObject(
    val type: String,
    var isLoaded: Boolean = false
)
