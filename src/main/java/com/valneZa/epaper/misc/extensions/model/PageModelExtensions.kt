/*
 * Extension functions on PagesModel that read the first edition's page metadata and the list of
 * page docs. They reorder the docs so each one sits at its page's index, pick element URLs by
 * type, and judge expiry from the Expires parameter of the preview URL. They also build a
 * thumbnail list grouped under department headers. The per-page getters index pageMetas by
 * zero-based position, so an index out of range throws. filterPageDocs changes the docs list in
 * place, which changes what getFirstPagePreview and getPageDocsURLForType return.
 */
package com.valneZa.epaper.misc.extensions.model

import android.net.Uri
import com.valneZa.epaper.config.model.PageMetaTypes
import com.valneZa.epaper.data.models.local.RefinedLightEdition
import com.valneZa.epaper.data.models.local.ThumbTitleModel
import com.valneZa.epaper.data.models.local.ThumbsModel
import com.valneZa.epaper.data.models.local.UpdateTSModel
import com.valneZa.epaper.data.models.network.Box
import com.valneZa.epaper.data.models.network.Edition
import com.valneZa.epaper.data.models.network.PageDoc
import com.valneZa.epaper.data.models.network.PageMeta
import com.valneZa.epaper.data.models.network.PagesModel
import com.valneZa.epaper.misc.helpers.L
import com.valneZa.epaper.misc.utils.ElementPathsUtils
import java.util.Date
import java.util.concurrent.TimeUnit

// Swaps the doc with the given id (last match) into the given position.
private fun filterDocs(pageDocs: MutableList<PageDoc?>, docId: String?, position: Int) {
    // A value of -1 means no doc matched; because the scan never stops early, the last matching
    // doc wins.
    var docPosition = -1
    pageDocs.forEachIndexed { index, pageDoc ->
        if (pageDoc?.id == docId) {
            docPosition = index
        }
    }
    // If the id was not found or the position lies past the end of the list, the list is left
    // unchanged.
    if (docPosition != -1 && pageDocs.size > position && pageDocs.size > docPosition) {
        val temp = pageDocs[docPosition]
        pageDocs[docPosition] = pageDocs[position]
        pageDocs[position] = temp
    }
}

fun PagesModel.filterPageDocs() {
    val newPagePositions: MutableMap<String?, Int> = mutableMapOf()
    getEdition()?.pageMetas?.forEach {
        // pageNumber is 1-based; a repeated pageDocId keeps the last page's position, and a page
        // without a number places no doc.
        it.pageNumber?.let { pageNumber -> newPagePositions[it.pageDocId] = pageNumber - 1 }
    }
    // Swaps run in the order the entries were first added, so a later swap can move a doc that an
    // earlier swap had already placed.
    newPagePositions.forEach { (docId, position) ->
        pageDocsContainer?.docs?.let { docs ->
            filterDocs(docs, docId, position)
        }
    }

}

/**
 * Only the first doc is read, and if it has several PREVIEW elements the last one wins; the result
 * is null when there are no docs or no preview.
 */
fun PagesModel.getFirstPagePreview():String?{
    var url: String? = null
    val pageDoc=pageDocsContainer?.docs?.firstOrNull()
    L.d("pageDoc " +pageDoc)
    pageDoc?.pageDocElements?.forEach {
        if(it.key == PageMetaTypes.PREVIEW){
            url = it.url
        }
    }
    return url
}

/**
 * Gives one entry per doc, null where that doc has no element of the type, and the first matching
 * element is taken.
 */
fun PagesModel.getPageDocsURLForType(type:String)= pageDocsContainer?.docs?.map { pageDoc->
    pageDoc.pageDocElements?.firstOrNull { it.key==type }
}?.toMutableList()?.toList()

fun PagesModel.getPageMetas(): List<PageMeta>? {
    return getEdition()?.pageMetas
}

/**
 * pageNumber is a zero-based index into pageMetas; a missing width falls back to 1f.
 */
fun PagesModel.getPageWidth(pageNumber: Int): Float {
    return getPageMetas()?.get(pageNumber)?.originalPageWidth ?: 1f
}

fun PagesModel.getPageHeight(pageNumber: Int): Float {
    return getPageMetas()?.get(pageNumber)?.originalPageHeight ?: 1f
}

fun PagesModel.getBoxes(page: Int): List<Box>? {
    return getPageMetas()?.get(page)?.boxes
}

fun PagesModel.getDepartmentForPage(currentPage: Int): String? {
    return getPageMetas()?.get(currentPage)?.department?.trim()
}

/**
 * Only the first edition is ever looked at.
 */
fun PagesModel.getEdition(): Edition? {
    return editions?.editions?.firstOrNull()
}

fun PagesModel.isExpired(): Boolean {
    val url = getFirstPagePreview()
    // Any throwable, such as a non-numeric Expires value, counts as expired.
    return try {
        val expire = Uri.parse(url)
            .getQueryParameter("Expires")
        if (expire.isNullOrEmpty()) {
            true
        } else {
            // Counted as expired five minutes before the "Expires" timestamp
            val expireDate = Date(expire.toLong() * 1000 - TimeUnit.MINUTES.toMillis(5))
            val currentDate = Date()
            L.d("expireDate " + expireDate.toLocaleString() + " currentDate " + currentDate.toLocaleString() + " is expired " + expireDate.before(currentDate))
            expireDate.before(currentDate)
        }
    } catch (ignored: Throwable) {
        true
    }
}

fun PagesModel.getEditionId(): String {
    // "temp" is returned when there is no edition or no id, and this value then goes into the
    // thumbnail file paths.
    return getEdition()?.editionId ?: "temp"
}

/**
 * This keeps the getter's JVM name from clashing with getEditionId.
 */
@get:JvmName("editionIdOf")
val PagesModel.editionId: String
    get() = getEditionId()

fun PagesModel.toUpdateTSModel(refinedLightEdition: RefinedLightEdition): UpdateTSModel {
    // The map is keyed by doc id, so if two docs share an id the later updateTS wins; the same map
    // is passed for both arguments.
    val thumbsUpdateTS = mutableMapOf<String?, String?>()
    pageDocsContainer?.docs?.forEach { pageDoc ->
        thumbsUpdateTS[pageDoc.id] = pageDoc.updateTS
    }
    return UpdateTSModel(refinedLightEdition, thumbsUpdateTS, thumbsUpdateTS)
}

/**
 * Gives the thumbnail's height divided by its width, or null if the doc is absent or either value
 * does not parse.
 */
private fun PagesModel.getThumbAspectRatio(pageDocId: String?): Float? {
    val pageDoc = pageDocsContainer?.docs?.firstOrNull { it.id == pageDocId }
    val height: String? = pageDoc?.getImageHeightForKey(PageMetaTypes.THUMBNAIL)
    val width: String? = pageDoc?.getImageWidthForKey(PageMetaTypes.THUMBNAIL)
    val heightValue = height?.toFloatOrNull()
    val widthValue = width?.toFloatOrNull()
    return if (heightValue == null || widthValue == null) {
        null
    } else heightValue / widthValue
}


fun PagesModel.getThumbModel(elementPathsUtils: ElementPathsUtils, currentPosition: Int): MutableList<Any?> {
    val thumbModel = mutableListOf<Any?>()
    // This list is shared by reference with the current ThumbTitleModel, so indexes added later
    // appear in that header.
    var childsOfDepartmentIndexes: MutableList<Int> = mutableListOf()

    var lastHeader = ""
    getPageMetas()?.let { pageMetas ->
        var thumbTitleModel: ThumbTitleModel? = null
        pageMetas.forEachIndexed { index, pageMeta ->
            var departmentName = pageMeta.department ?: ""
            val aspectRatio = getThumbAspectRatio(pageMeta.pageDocId)
            // A header starts only when the department changes from the previous page, so a
            // department that comes back later gets a second header; a null department counts as
            // "".
            if (lastHeader != departmentName) {
                lastHeader = departmentName
                childsOfDepartmentIndexes = mutableListOf()
                // The count skips headers, so it is this thumb's index among thumbs only; for
                // example, after two thumbs under header A, the first thumb under B gets index 2.
                childsOfDepartmentIndexes.add(thumbModel.count { it is ThumbsModel })
                thumbTitleModel = ThumbTitleModel(departmentName, aspectRatio, childsOfDepartmentIndexes)
                thumbModel.add(thumbTitleModel)
            } else {
                childsOfDepartmentIndexes.add(thumbModel.count { it is ThumbsModel })
                // Only the first thumb of a department keeps its name.
                departmentName = ""
                thumbTitleModel?.let {
                    it.countOfElements++
                }
            }
            val pathToThumb = elementPathsUtils.getThumbFilePath(getEditionId(), index)
            thumbModel.add(ThumbsModel(pathToThumb, departmentName, aspectRatio, currentPosition))
        }
    }
    return thumbModel
}
