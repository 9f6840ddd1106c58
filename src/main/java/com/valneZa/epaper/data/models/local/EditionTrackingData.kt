/*
 * Builds analytics labels for a viewed page or article. screenViewName joins the edition name, the
 * reformatted date, the page number and an optional title, and toTrackingMap returns a
 * string-keyed map.
 */
package com.valneZa.epaper.data.models.local

import com.valneZa.epaper.EPApplication
import com.uiloggerlib.R
import java.text.SimpleDateFormat
import java.util.Locale

class EditionTrackingData(
        val categoryName: String?,
        var pubDate: String?,
        val pageNumber: Int,
        val pageType: String,
        val editionName: String? = null,
        val articleTitle: String? = null,
        val articleId: String? = null,
        val articleDescription: String? = null,
        val storyCoordinates: StoryCoordinates? = null
) {
    /**
     * Rewrites yyyy-MM-dd as yyyy/MM/dd. Null, empty or unparseable values come back unchanged,
     * because any Throwable from parsing is caught.
     */
    private fun getCorrectPubDate(): String? {
        if (pubDate.isNullOrEmpty()) {
            return pubDate
        }
        val inputSdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val outputSdf = SimpleDateFormat("yyyy/MM/dd", Locale.US)
        return try {
            outputSdf.format(inputSdf.parse(pubDate))
        } catch (t: Throwable) {
            pubDate
        }
    }

    /**
     * Falls back to the app_name string resource when the edition name is null or empty.
     */
    private fun getLocalEditionName(): String {
        return if (editionName.isNullOrEmpty()) {
            EPApplication.get().getString(R.string.app_name)
        } else {
            editionName
        }
    }

    /**
     * A null pubDate appears as the text null, and the article title is appended only when it is
     * non-null.
     */
    fun screenViewName(): String {
        var name = "${getLocalEditionName()} ${getCorrectPubDate()} page $pageNumber"

        if (articleTitle != null) {
            name += " ${articleTitle}"
        }

        return name
    }

    fun toTrackingMap(): Map<String, String?> {
        return mapOf("pagetype" to pageType,
                "category" to categoryName,
                "page" to pageNumber.toString(),
                "storytitle" to articleTitle)
    }

}
