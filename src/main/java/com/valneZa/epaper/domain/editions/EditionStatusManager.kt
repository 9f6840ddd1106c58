/*
 * Turns an edition's download state, cache, network, loading progress, queue position and account
 * access into a single RefinedEditionStatus code. getEditionStatus checks these in a fixed
 * priority order and returns the first match. demoEditionId is set from outside; while it is
 * empty, no product counts as the demo edition.
 */
package com.valneZa.epaper.domain.editions

import com.valneZa.epaper.config.EPConstants
import com.valneZa.epaper.config.model.RefinedEditionStatus
import com.valneZa.epaper.domain.account.AuthManager
import com.valneZa.epaper.domain.editions.loading.EditionsLoadingController
import com.valneZa.epaper.domain.editions.status.DownloadedEditionsManager
import com.valneZa.epaper.misc.utils.FileUtils
import com.valneZa.h24.epaper.misc.utils.NetworkUtils
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EditionStatusManager @Inject constructor (
    private val fileUtils: FileUtils,
    private val networkUtils: NetworkUtils,
    private val downloadedEditionsManager: DownloadedEditionsManager,
    private val editionsLoadingStatus: EditionLoadingStatus,
    private val editionsLoadingController: EditionsLoadingController,
    private val authManager: AuthManager
) {
	var demoEditionId = ""

    private fun isDemoEdition(storeProductId: String?): Boolean {
		return demoEditionId.isNotEmpty() && demoEditionId == storeProductId
	}

    /**
     * Access is granted if the user can open this product or has any access at all.
     */
    private fun isEditionCanBeLoaded(editionId: String, storeProductId: String?): Boolean {
		return isHaveAccessToEdition(storeProductId) || authManager.isUserHaveAnyAccess()
	}

    /**
     * The edition must both be recorded as downloaded and still be present in the file cache.
     */
    private fun isEditionDownloaded(editionId: String): Boolean {
		return downloadedEditionsManager.downloadedIds.contains(editionId) && fileUtils.isEditionInCache(editionId)
	}

	/**
	 * For example, a downloaded, accessible demo edition with a logged-in user skips LOADED and
	 * falls through to the later checks. Offline outranks every loading state. Partially loaded is
	 * checked before downloading because a partially loaded edition is also downloading.
	 */
	fun getEditionStatus(editionId: String, productId: String?): Int {
		val isInternetAvailable = networkUtils.isNetworkAvailable()

		if (isEditionDownloaded(editionId) && isEditionCanBeLoaded(editionId, productId)) {
			if (isDemoEdition(productId) == false || authManager.isUserLoggedIn() == false) {
				return RefinedEditionStatus.LOADED
			}
		}

		if (isInternetAvailable == false) {
			return RefinedEditionStatus.OFFLINE
		} else if (editionsLoadingStatus.isEditionPartiallyLoaded(editionId)) {
			return RefinedEditionStatus.LOADING_POSSIBLE_TO_OPEN
		} else if (editionsLoadingStatus.isEditionDownloading(editionId)) {
			return RefinedEditionStatus.LOADING
		} else if (editionsLoadingController.isEditionsQueued(editionId)) {
			return RefinedEditionStatus.LOADING_QUEUED
		}
		else if (isEditionCanBeLoaded(editionId, productId)) {
			return RefinedEditionStatus.NOT_LOADED
		}

		return RefinedEditionStatus.BUY
	}

    fun initialize() {
        
    }

	/**
	 * Demo builds open everything, and a logged-out user may open the demo edition. Everything
	 * else is decided by authManager.
	 */
	fun isHaveAccessToEdition(storeProductId: String?): Boolean {
		if (EPConstants.isDemo()) {
			return true
		} else if (authManager.isUserLoggedIn() == false && isDemoEdition(storeProductId)) {
			return true
		}

		return authManager.isUserHaveAccessToEdition(storeProductId)
	}
}
