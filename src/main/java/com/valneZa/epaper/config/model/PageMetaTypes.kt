package com.valneZa.epaper.config.model

/**
 * Keys of a page doc's elements.
 */
object PageMetaTypes {
    const val HIGHRES = "HIGHRES"
    const val PAGEZIP = "PAGEZIP"
    const val PAGECOMZIP = "PAGECOMZIP"
    const val PREVIEW = "PREVIEW"
    const val THUMBNAIL = "THUMBNAIL"
}
