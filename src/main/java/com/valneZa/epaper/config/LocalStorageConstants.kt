package com.valneZa.epaper.config

/**
 * File name prefixes of an edition's downloaded files; the page index is appended, e.g. "pdf3".
 */
object LocalStorageConstants {
    const val COMMON = "common"
    const val PAGE = "page"
    const val PDF = "pdf"
    const val THUMB = "thumb"
}
