/*
 * Fetches the edition definitions (regions) from the e-paper API through the base interactor's
 * request flow. Each non-null result is cached on disk under the REGIONS key, and regionsFromCache
 * can later serve that copy without a network call. The base execute sends the body that
 * prepareXMLBody builds.
 */
package com.valneZa.epaper.data.network.interactors

import com.valneZa.epaper.config.network.EPaperAPIConstants
import com.valneZa.epaper.config.network.NetworkConstants
import com.valneZa.epaper.config.targets.TargetConstants
import com.valneZa.epaper.data.cache.FileCacheManager
import com.valneZa.epaper.data.models.network.EditionsDefsModel
import com.valneZa.epaper.data.network.request.EPaperAPIUtils
import com.valneZa.h24.epaper.data.network.interactors.BaseInteractor

import javax.inject.Inject

class LoadEditionsDefsInteractor @Inject constructor(
	private val ePaperAPIUtils: EPaperAPIUtils,
	private val fileCache: FileCacheManager,
	private val targetConstants: TargetConstants
) : BaseInteractor<EditionsDefsModel>() {

	companion object {
		const val REGIONS = "regions"
	}

	override fun prepareXMLBody(): String {
		// The newspaper name comes from targetApp when the base class has one set, otherwise from
		// the current target's newspaper name.
		val params = mapOf(
			NetworkConstants.NEWSPAPER_NAME to (
					targetApp ?: targetConstants.currentNewsPaperName
					))
		return ePaperAPIUtils.buildXMLBody(
			EPaperAPIConstants.EDITION_DEFS,
			params,
			targetApp = targetApp
		)
	}

	fun execute(callback: (EditionsDefsModel?, Throwable?) -> Unit) {
		execute(EditionsDefsModel::class.java) { regions, throwable ->
			regions?.let {
				// The result is cached before the callback runs; a failed request with a null
				// model leaves the earlier cached copy in place.
				fileCache.cacheElement(it, REGIONS)
			}
			callback.invoke(regions, throwable)
		}
	}

	fun regionsFromCache(callback: (EditionsDefsModel?, Throwable?) -> Unit) {
		// The cached model, or null on a miss, is passed on with a null error.
		fileCache.readObjectFromCache(EditionsDefsModel::class.java, REGIONS) {
			callback.invoke(it, null)
		}
	}
}
