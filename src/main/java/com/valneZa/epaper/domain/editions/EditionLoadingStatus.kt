/*
 * Tracks per-edition page download progress and reports it to listeners. initLoading seeds
 * loadingItemsMap with PageLoadingStatus entries from DownloadModelProvider. Each onElementLoaded
 * call marks one typed object loaded, updates its page, posts listener callbacks through
 * baseHandlerUtils and drops the edition once every page is loaded. An edition counts as
 * downloading exactly while it has a map entry. Only listener registration and updateListeners are
 * synchronized; the map itself is not.
 */
package com.valneZa.epaper.domain.editions

import com.valneZa.epaper.config.model.PageMetaTypes
import com.valneZa.epaper.data.models.local.PageLoadingObject
import com.valneZa.epaper.data.models.local.PageLoadingStatus
import com.valneZa.epaper.data.models.network.PagesModel
import com.valneZa.epaper.domain.editions.loading.DownloadModelProvider
import com.valneZa.epaper.misc.extensions.model.getEditionId
import com.valneZa.epaper.misc.utils.BaseHandlerUtils
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EditionLoadingStatus @Inject constructor(
    private val downloadModelProvider: DownloadModelProvider,
    private val baseHandlerUtils: BaseHandlerUtils
) {
	/**
	 * An entry is removed on cancel, on re-init, or once every page is loaded.
	 */
	private var loadingItemsMap = mutableMapOf<String, MutableList<PageLoadingStatus>>()
	private var listeners = mutableListOf<EditionLoadingStatusListener>()

	/**
	 * Default empty bodies let implementers override only the events they need.
	 */
	interface EditionLoadingStatusListener {
		fun onWebLoadingFinished(editionId: String, page: Int) {}
		fun onPDFPageLoaded(editionId: String, page: Int) {}
		fun onThumbLoaded(editionId: String, page: Int) {}
	}

    /**
     * A null list or an empty list also removes the edition, since `all` on an empty list is true.
     */
    private fun checkIsAllItemsLoaded(pageLoadingDataList: MutableList<PageLoadingStatus>?, currentEditionId: String) {
		pageLoadingDataList?.apply {
			if (this.all { it.isLoaded }) {
				removeLoadingStatusElement(currentEditionId);
			}
		} ?: run {
			removeLoadingStatusElement(currentEditionId)
		}
	}

    private fun getPageLoadingObject(pageLoadingStatus: PageLoadingStatus?, type: String): PageLoadingObject? {
		return pageLoadingStatus?.loadingObjects?.find { it.type == type }
	}

    private fun getPageLoadingStatusForPage(
		pageLoadingDataList: MutableList<PageLoadingStatus>?,
		pageNumber: Int
	): PageLoadingStatus? {
		return pageLoadingDataList?.find { it.pageNumber == pageNumber }
	}

    /**
     * The first object of the matching type decides the result. No match, a null page or null
     * objects give false.
     */
    private fun isItemForContentLoaded(pageLoadingStatus: PageLoadingStatus?, type: String): Boolean {
		pageLoadingStatus?.loadingObjects?.forEach {
			if (it.type == type) {
				return it.isLoaded
			}
		}

		return false
	}

    private fun removeLoadingStatusElement(currentEditionId: String) {
		if (loadingItemsMap.containsKey(currentEditionId))
			loadingItemsMap.remove(currentEditionId)
	}

    /**
     * A page with null loadingObjects becomes loaded, because the safe call yields null and null
     * equals null.
     */
    private fun setPageLoadedStatus(pageLoadingStatus: PageLoadingStatus?) {
		if (pageLoadingStatus?.isLoaded == true)
			return

		pageLoadingStatus?.apply {
            this.isLoaded = this.loadingObjects?.firstOrNull {
                !it.isLoaded
            } == null
		}
	}

    @Synchronized
    private fun updateListeners(editionId: String, page: Int, type: String) {
        // Listeners run later on the handler. PAGEZIP is checked when posted, so it only
        // reports once the custom data page's PAGECOMZIP is loaded. Other types are ignored.
        val webContentLoaded = isBaseWebViewContentLoaded(editionId)
        baseHandlerUtils.post {
            // The listener list is read when the handler runs, so listeners added or removed after
            // posting are affected.
            listeners.forEach {
                when (type) {
                    PageMetaTypes.PAGEZIP -> {
                        if (webContentLoaded) {
                            it.onWebLoadingFinished(editionId, page)
                        }
                    }
                    PageMetaTypes.HIGHRES -> {
                        it.onPDFPageLoaded(editionId, page)
                    }
                    PageMetaTypes.THUMBNAIL -> {
                        it.onThumbLoaded(editionId, page)
                    }
                }
            }
        }
	}

	@Synchronized
	fun addListener(editionLoadingStatusListener: EditionLoadingStatusListener) {
		listeners.add(editionLoadingStatusListener)
	}

	fun cancelLoadingProcess(editionId: String) {
		removeLoadingStatusElement(editionId)
	}

	/**
	 * Any earlier progress for the same edition is discarded, which restarts tracking from fresh
	 * statuses.
	 */
	fun initLoading(currentPagesModel: PagesModel) {
		val editionId = currentPagesModel.getEditionId()
		removeLoadingStatusElement(editionId)
		loadingItemsMap[editionId] = downloadModelProvider.getEditionLoadingStatus(currentPagesModel).toMutableList()
	}

	/**
	 * This returns false once the edition's entry is gone, including after a completed download.
	 */
	fun isBaseWebViewContentLoaded(editionId: String): Boolean {
		val customDataPageLoading =
			loadingItemsMap[editionId]?.find { it.pageNumber == DownloadModelProvider.CUSTOM_DATA_PAGE }

		if (customDataPageLoading != null)
			return isItemForContentLoaded(customDataPageLoading, PageMetaTypes.PAGECOMZIP)

		return false
	}

	fun isEditionDownloading(editionId: String) = loadingItemsMap.containsKey(editionId)

	/**
	 * If none of pages 0 to 2 are tracked, the filtered list is empty and the result is true.
	 */
	fun isEditionPartiallyLoaded(editionId: String): Boolean {
		if (isEditionDownloading(editionId).not())
			return false

		return loadingItemsMap[editionId]?.filter { it.pageNumber in (0..2) }?.all { it.isLoaded } ?: true
	}

	fun isElementLoaded(editionId: String, pageNumber: Int, type: String): Boolean {
		val pageLoadingStatus = getPageLoadingStatusForPage(loadingItemsMap[editionId], pageNumber)
		val pageLoadingObject = getPageLoadingObject(pageLoadingStatus, type)
		return pageLoadingObject?.isLoaded ?: false
	}

	/**
	 * PAGECOMZIP is always recorded on CUSTOM_DATA_PAGE, whatever pageNumber is passed.
	 */
	fun onElementLoaded(editionId: String, pageNumber: Int, type: String) {

		val pageNumberToCheck = if (type == PageMetaTypes.PAGECOMZIP) {
			DownloadModelProvider.CUSTOM_DATA_PAGE
		} else {
			pageNumber
		}

		val pageLoadingStatusDataList = loadingItemsMap[editionId]
		val pageLoadingStatus = getPageLoadingStatusForPage(pageLoadingStatusDataList, pageNumberToCheck)
		val pageLoadingObject = getPageLoadingObject(pageLoadingStatus, type)
		// Unknown editions, pages or types leave nothing marked, yet HIGHRES and THUMBNAIL
		// listeners are still notified below.
		pageLoadingObject?.isLoaded = true

		// PAGEZIP callbacks are suppressed until base content loads. For example, if pages 1 and 2
		// finished PAGEZIP first, both now receive onWebLoadingFinished.
		if (type == PageMetaTypes.PAGECOMZIP) {
			pageLoadingStatus?.apply {
				this.isLoaded = true
			}

			pageLoadingStatusDataList?.forEach {
				if (isItemForContentLoaded(it, PageMetaTypes.PAGEZIP)) {
					updateListeners(editionId, it.pageNumber, PageMetaTypes.PAGEZIP)
				}
			}
		} else {
			updateListeners(editionId, pageNumberToCheck, type)
		}

		setPageLoadedStatus(pageLoadingStatus)
		// This runs last so the listener checks above still see the edition's entry before it may
		// be removed.
		checkIsAllItemsLoaded(pageLoadingStatusDataList, editionId)
	}

	@Synchronized
	fun removeListener(editionLoadingStatusListener: EditionLoadingStatusListener) {
		listeners.remove(editionLoadingStatusListener)
	}
}
