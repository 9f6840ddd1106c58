/*
 * Integer edition status codes, numbered 0 to 6 from BUY to OFFLINE.
 */
package com.valneZa.epaper.config.model

object RefinedEditionStatus {
    const val BUY = 0
    const val NOT_LOADED = 1
    const val LOADING_QUEUED = 2
    const val LOADING = 3
    const val LOADING_POSSIBLE_TO_OPEN = 4
    const val LOADED = 5
    const val OFFLINE = 6
}
