/*
 * Reads the width, height or url of the page document element whose key matches, through one
 * shared private loop.
 */
package com.valneZa.epaper.misc.extensions.model

import com.valneZa.epaper.data.models.network.PageDoc
import com.valneZa.epaper.data.models.network.PageDocURL

fun PageDoc.getImageWidthForKey(key: String): String? {
    var width: String? = null
    getPageDocForKey(key) { width = it.width }
    return width
}

fun PageDoc.getImageHeightForKey(key: String): String? {
    var height: String? = null
    getPageDocForKey(key) { height = it.height }
    return height
}

fun PageDoc.getUrlForKey(key: String): String {
    var url = ""
    getPageDocForKey(key) {
        url = it.url ?: ""
    }
    return url
}

/**
 * Calls back for every matching element, so with duplicate keys the last match wins; with no match
 * the caller keeps its default, null or an empty string.
 */
private fun PageDoc.getPageDocForKey(
    key: String,
    callback: (pageDoc: PageDocURL) -> Unit
) {
    this.pageDocElements?.forEach {
        if (it.key == key) {
            callback(it)
        }
    }
}
