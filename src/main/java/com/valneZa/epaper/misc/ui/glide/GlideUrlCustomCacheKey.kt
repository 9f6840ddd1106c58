/*
 * Removes everything from the last "?" onward from the cache key, so URLs that differ only in that
 * part share one Glide cache entry.
 */
package com.valneZa.epaper.misc.ui.glide

import com.bumptech.glide.load.model.GlideUrl

class GlideUrlCustomCacheKey(url: String) : GlideUrl(url) {
    override fun getCacheKey(): String {
        val url = this.toStringUrl()

        if (url.contains("?")) {
            return url.substring(0, url.lastIndexOf("?"))
        }

        return url
    }
}
