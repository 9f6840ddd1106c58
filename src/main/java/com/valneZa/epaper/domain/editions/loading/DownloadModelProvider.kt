/*
 * Builds the download queues and matching progress records for an edition's pages. getLoadingModel
 * makes one queue per page doc, holding its high-res PDF, page zip and thumbnail in that order. It
 * puts a queue with the common zip from the first page in front of them. getEditionLoadingStatus
 * builds the status list in the same order and marks the common entry with CUSTOM_DATA_PAGE. Every
 * target folder and unzip path is formatted with the edition id.
 */
package com.valneZa.epaper.domain.editions.loading

import com.valneZa.epaper.config.LocalStorageConstants
import com.valneZa.epaper.config.model.PageMetaTypes
import com.valneZa.epaper.data.models.local.DownloadModel
import com.valneZa.epaper.data.models.local.PageLoadingObject
import com.valneZa.epaper.data.models.local.PageLoadingStatus
import com.valneZa.epaper.data.models.network.PageDoc
import com.valneZa.epaper.data.models.network.PagesModel
import com.valneZa.epaper.misc.extensions.model.getEditionId
import com.valneZa.epaper.misc.extensions.model.getUrlForKey
import com.valneZa.epaper.misc.utils.URLUtils
import java.util.LinkedList
import javax.inject.Inject

class DownloadModelProvider @Inject constructor(private val urlUtils: URLUtils) {
	companion object {
		/**
		 * Page number for the status entry of the common zip, which belongs to no single page.
		 */
		val CUSTOM_DATA_PAGE = -1
	}

	private fun buildPageLoadingStatus(page: Int, objectStatus: List<PageLoadingObject>): PageLoadingStatus {
		return PageLoadingStatus(pageNumber = page, isLoaded = false, loadingObjects = objectStatus)
	}

	private fun getDownloadModel(
		url: String, fileName: String, path: String, type: String, currentPagesModel: PagesModel
	): DownloadModel {
		val formattedUrl = urlUtils.formatURLString(url)

		// path holds one %s that is filled with the edition id; "editions/%s/pdfs" with id "42"
		// gives "editions/42/pdfs".
		val destFolder = String.format(path, currentPagesModel.getEditionId())

		// unzip always points into editions/<id>/webpage plus the file name, whatever the download
		// type.
		val offlineDir = String.format("editions/%s/webpage", currentPagesModel.getEditionId())
		val offlineUrl = offlineDir + "/" + fileName

		return DownloadModel(
			url = formattedUrl,
			fileName = fileName,
			downloadDirPath = destFolder,
			type = type,
			unzip = offlineUrl
		)
	}


	fun getEditionLoadingStatus(
		currentPagesModel: PagesModel
	): List<PageLoadingStatus> {
		val loadingStatuses = mutableListOf<PageLoadingStatus>()
		// Only the index is used. A model with three docs gives four entries: the common entry,
		// then pages 0, 1 and 2. Null or empty docs give an empty list.
		currentPagesModel.pageDocsContainer?.docs?.forEachIndexed { index, _ ->
			if (index == 0) {
				loadingStatuses.add(
					buildPageLoadingStatus(
						CUSTOM_DATA_PAGE, mutableListOf(
							PageLoadingObject(PageMetaTypes.PAGECOMZIP)
						)
					)
				)
			}
			loadingStatuses.add(
				buildPageLoadingStatus(
					index, mutableListOf(
						PageLoadingObject(PageMetaTypes.HIGHRES),
						PageLoadingObject(PageMetaTypes.PAGEZIP),
						PageLoadingObject(PageMetaTypes.THUMBNAIL)
					)
				)
			)
		}
		return loadingStatuses
	}

	fun getLoadingModel(currentPagesModel: PagesModel): List<LinkedList<DownloadModel>> {
		// Null docs give an empty list.
		val modelLIst = currentPagesModel.pageDocsContainer?.docs?.let {
			var pageComZipDownloadModel: DownloadModel? = null
			val list = mutableListOf<LinkedList<DownloadModel>>()
			it.forEachIndexed { pageIndex, pageDoc ->
				val downloadModelList = LinkedList<DownloadModel>()
				downloadModelList.add(
					getPDFLoadingModel(
						pageDoc,
						pageIndex,
						currentPagesModel
					)
				)
				// Only the first page's PAGECOMZIP URL is used for the common zip.
				if (pageIndex == 0) {
					pageComZipDownloadModel = getDownloadModel(
						url = pageDoc.getUrlForKey(PageMetaTypes.PAGECOMZIP),
						fileName = LocalStorageConstants.COMMON,
						path = "editions/%s/zip",
						type = PageMetaTypes.PAGECOMZIP,
						currentPagesModel = currentPagesModel
					)
				}
				// The file name carries the page index, so page 2 gets PAGE + 2.
				downloadModelList.add(
					getDownloadModel(
						url = pageDoc.getUrlForKey(PageMetaTypes.PAGEZIP),
						fileName = LocalStorageConstants.PAGE + pageIndex,
						path = "editions/%s/zip",
						type = PageMetaTypes.PAGEZIP,
						currentPagesModel = currentPagesModel
					)
				)

				downloadModelList.add(
					getThumbLoadingModel(
						pageDoc,
						pageIndex,
						currentPagesModel
					)
				)
				list.add(
					downloadModelList
				)
			}
			pageComZipDownloadModel?.let { downloadModel ->
				val pageComZipList = LinkedList<DownloadModel>()
				pageComZipList.add(downloadModel)
				// Inserted after the loop, so page i moves to index i + 1. This lines up with
				// getEditionLoadingStatus, where the common entry also comes first.
				list.add(0, pageComZipList)
			}
			list
		} ?: mutableListOf()
		return modelLIst
	}


	/**
	 * The high-res file is named PDF plus the page index and goes to the edition's pdfs folder.
	 */
	fun getPDFLoadingModel(
		pageDoc: PageDoc, index: Int, currentPagesModel: PagesModel
	): DownloadModel {
		val highRes = pageDoc.getUrlForKey(PageMetaTypes.HIGHRES)
		return getDownloadModel(
			url = highRes,
			fileName = LocalStorageConstants.PDF + index,
			path = "editions/%s/pdfs",
			type = PageMetaTypes.HIGHRES,
			currentPagesModel = currentPagesModel
		)
	}

	/**
	 * The thumbnail is named THUMB plus the page index and goes to the edition's thumbs folder.
	 */
	fun getThumbLoadingModel(
		pageDoc: PageDoc, index: Int, currentPagesModel: PagesModel
	): DownloadModel {
		val thumb = pageDoc.getUrlForKey(PageMetaTypes.THUMBNAIL)
		return getDownloadModel(
			url = thumb,
			fileName = LocalStorageConstants.THUMB + index,
			path = "editions/%s/thumbs",
			type = PageMetaTypes.THUMBNAIL,
			currentPagesModel = currentPagesModel
		)
	}
}
