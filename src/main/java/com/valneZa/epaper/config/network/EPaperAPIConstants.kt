package com.valneZa.epaper.config.network

/**
 * Method names of the e-paper API's getData call.
 */
object EPaperAPIConstants {
    const val EDITION_DEFS = "EDITION_DEFS"
    const val EDITIONS_FROM_DATE = "EDITIONS_FROM_DATE"
    const val PAGES = "PAGES"
}
