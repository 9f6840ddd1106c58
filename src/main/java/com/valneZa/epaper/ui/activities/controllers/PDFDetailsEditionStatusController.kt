/*
 * Supplies the PDF details screen with data built from one PagesModel. It decides whether a page's
 * web view may open while its edition is still downloading, builds the linked article list for
 * story details, and builds per-page PDF display and thumbnail models. init must run first,
 * because it sets the page model and listener that every other method reads and registers that
 * listener with EditionLoadingStatus. onDestroy removes the same listener. Page indexes from
 * getPageMetas serve as page numbers throughout, for file paths, boxes and article positions.
 */
package com.valneZa.epaper.ui.activities.controllers

import com.valneZa.epaper.config.model.PageMetaTypes
import com.valneZa.epaper.data.models.local.Article
import com.valneZa.epaper.data.models.local.PDFDisplayModel
import com.valneZa.epaper.data.models.local.StoriesModel
import com.valneZa.epaper.data.models.network.PagesModel
import com.valneZa.epaper.domain.editions.EditionLoadingStatus
import com.valneZa.epaper.misc.extensions.model.getBoxes
import com.valneZa.epaper.misc.extensions.model.getDepartmentForPage
import com.valneZa.epaper.misc.extensions.model.getEdition
import com.valneZa.epaper.misc.extensions.model.getEditionId
import com.valneZa.epaper.misc.extensions.model.getPageMetas
import com.valneZa.epaper.misc.extensions.model.getPageWidth
import com.valneZa.epaper.misc.extensions.model.getThumbModel
import com.valneZa.epaper.misc.utils.ElementPathsUtils

import javax.inject.Inject

class PDFDetailsEditionStatusController @Inject constructor(
    private val editionLoadingStatus: EditionLoadingStatus,
    private var elementPathsUtils: ElementPathsUtils
) {

    /**
     * Both fields are set only by init; calling any other method before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var editionLoadingStatusListener: EditionLoadingStatus.EditionLoadingStatusListener
    private lateinit var pageModel: PagesModel

    fun init(
        pageModel: PagesModel,
        editionLoadingStatusListener: EditionLoadingStatus.EditionLoadingStatusListener
    ) {
        this.pageModel = pageModel
        this.editionLoadingStatusListener = editionLoadingStatusListener

        editionLoadingStatus.addListener(editionLoadingStatusListener)
    }

    /**
     * An edition that is not downloading counts as fully available, so any page opens. During a
     * download a page opens only once its PAGEZIP element and the base web view content are both
     * loaded.
     */
    fun isWebPageCouldBeOpened(pageNumber: Int): Boolean {
        val editionId = pageModel.getEditionId()
        val isDownloadingEdition = editionLoadingStatus.isEditionDownloading(editionId)

        if (!isDownloadingEdition)
            return true
        else {
            val isLoaded = editionLoadingStatus.isElementLoaded(editionId,
                pageNumber,
                PageMetaTypes.PAGEZIP)

            return isLoaded && editionLoadingStatus.isBaseWebViewContentLoaded(editionId)
        }
    }

    fun onDestroy() {
        editionLoadingStatus.removeListener(editionLoadingStatusListener)
    }

    /**
     * Collects the articles of all pages, drops consecutive duplicates,
     * links each article to its previous and next one and finds the
     * position of the selected article.
     * The map holds, for each page index, the number of articles collected before that page.
     */
    fun prepareStoryDetailsModel(selectedArticleId: String, supplementName: String?): StoriesModel {
        val storiesModels = mutableListOf<Article>()
        val articlesPositions = mutableMapOf<Int, Int>()

        // The entry for a page is the article count before it, e.g. two boxed articles on page 0
        // store 1 -> 2. Boxes without an id are skipped, and so is a box that repeats the article
        // just before it (an article going on across a page break). No pages yield an empty map.
        pageModel.getPageMetas()?.forEachIndexed { pageIndex, pageMeta ->
            articlesPositions[pageIndex] = storiesModels.size
            pageMeta.boxes?.forEach { box ->
                box.id?.takeIf { id -> storiesModels.lastOrNull()?.id != id }?.let {
                    storiesModels.add(Article(
                        it,
                        pageModel.getEditionId(),
                        pageMeta.department,
                        pageNumber = pageIndex,
                        supplementName = supplementName,
                        box = box))
                }
            }
        }

        val list = mutableListOf<Article>()

        var prev: Article? = null
        storiesModels.forEach {
            if (prev == null || prev!!.id != it.id) {
                list.add(it)
                prev = it
            }
        }

        val uniqueStoriesModels = list.toMutableList()

        // If no article matches selectedArticleId, position stays 0. If the id occurs more than
        // once, not back to back, the last match wins.
        var position = 0
        uniqueStoriesModels.forEachIndexed { index, articleModel ->
            if (articleModel.id == selectedArticleId)
                position = index
        }

        // Links are set after the list is final, so neighbours follow the deduplicated order. For
        // A, B, C, B gets prev A and next C, while A's prevArticleId and C's nextArticleId keep
        // whatever value they already had.
        uniqueStoriesModels.forEachIndexed { index, articleModel ->
            selectPreviousArticle(index, articleModel, uniqueStoriesModels)
            selectNextArticle(index, uniqueStoriesModels, articleModel)
        }

        val edition = pageModel.getEdition()
        // A missing edition yields empty strings for doc id and publication date, and thumbs are
        // built for the selected position with null entries dropped.
        return StoriesModel(editionId = pageModel.getEditionId(),
            editionDocId = edition?.editionDefId ?: "",
            editionPubDate = edition?.publicationDate ?: "",
            selectedPosition = position,
            thumbs = pageModel.getThumbModel(elementPathsUtils, position).filterNotNull(),
            articles = uniqueStoriesModels,
            pagePositionsMap = articlesPositions)
    }

    private fun selectPreviousArticle(
        index: Int,
        articleModel: Article,
        uniqueStoriesModels: MutableList<Article>
    ) {
        if (index != 0)
            articleModel.prevArticleId = uniqueStoriesModels[index - 1].id
    }

    private fun selectNextArticle(
        index: Int,
        uniqueStoriesModels: MutableList<Article>,
        articleModel: Article
    ) {
        if (index != uniqueStoriesModels.size - 1)
            articleModel.nextArticleId = uniqueStoriesModels[index + 1].id
    }

    /**
     * One display model is built per page meta, and each list index is used as the page index for
     * boxes, thumb path, width and department.
     */
    fun providePDFDisplayingModels(): List<PDFDisplayModel> {
        val filePaths = ArrayList<String>()
        pageModel.getPageMetas()?.forEachIndexed { index: Int, pageMeta ->
            filePaths.add(elementPathsUtils.getPdfFileURL(pageModel.getEditionId(), index))
        }

        val displayingModels = ArrayList<PDFDisplayModel>()
        filePaths.forEachIndexed { index, s ->
            val boxModels = pageModel.getBoxes(index)
                ?.sortedBy {
                    // Boxes sort ascending by area, which falls back to height when width is null
                    // and to null when height is null; sortedBy puts nulls first. For example,
                    // boxes 10x20 and 5x5 order as 25 then 200.
                    var size = it.height?.let { h ->
                        it.width?.let { w ->
                            h * w
                        } ?: h
                    }
                    size
                }

            displayingModels.add(
                PDFDisplayModel(
                    boxes = boxModels,
                    pdfPath = s,
                    pdfThumb = elementPathsUtils.getThumbFilePath(pageModel.getEditionId(), index),
                    pageWidth = pageModel.getPageWidth(index),
                    pdfDate = pageModel.getEdition()?.publicationDate ?: "",
                    pageDepartment = pageModel.getDepartmentForPage(index)
                ))
        }
        return displayingModels
    }

    /**
     * Returns the thumb models built for currentPosition, with null entries removed.
     */
    fun provideThumbUrls(currentPosition: Int): List<Any> {
        val filePaths = ArrayList<String>()
        pageModel.getPageMetas()?.forEachIndexed { index: Int, pageMeta ->
            filePaths.add(elementPathsUtils.getPdfFileURL(pageModel.getEditionId(), index))
        }

        return pageModel.getThumbModel(elementPathsUtils, currentPosition).filterNotNull()
    }
}
