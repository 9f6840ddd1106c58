/*
 * Parses a height string from JavaScript: "12.7" gives 12, null gives 1, and unparsable text gives
 * -1.
 */
package com.valneZa.epaper.misc.extensions.webview

import com.valneZa.epaper.misc.ui.webviewClients.ArticleDetailsJSClient

fun ArticleDetailsJSClient.parseOffsetFromJs(height: String?): Int {
    return try {
        height?.toDouble()?.toInt() ?: 1
    } catch (ex: Exception) {
        -1
    }
}
