/*
 * Small helpers for URL strings taken from content. Both accept null: one unescapes ampersands,
 * the other extracts the host.
 */
package com.valneZa.epaper.misc.utils

import android.content.Context
import android.net.Uri

import com.valneZa.epaper.misc.helpers.Strings

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class URLUtils @Inject constructor(val context: Context) {

    fun formatURLString(url: String?): String {
        url?.let {
            // Only "&amp;" is unescaped. Other entities stay as they are.
            return it.replace("&amp;", "&")
        }
        // A null input gives an empty string rather than null.
        return ""
    }

    fun getHostFromUrl(url: String?): String? {
        url?.let {
            val uri = Uri.parse(url)
            uri?.let {
                // Uses the authority when the host is empty. A null url returns "" rather than
                // null.
                return if (!Strings.isNotEmpty(it.host)) it.authority else it.host
            }
        }
        return ""
    }
}
