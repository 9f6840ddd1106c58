/*
 * Loads the page list of one edition, preferring a disk-cached copy over the API.
 * getFirstAvailable copies the edition's date, region and id into fields, then reads the cache. On
 * a miss, or on an expired model when expiration checking is requested, getFreshestPageModel calls
 * the base execute, whose prepareXMLBody reads those same fields. Fresh models are filtered and
 * then cached under the key from getPageModelCacheId.
 */
package com.valneZa.epaper.data.network.interactors

import com.valneZa.epaper.config.network.EPaperAPIConstants
import com.valneZa.epaper.config.network.NetworkConstants
import com.valneZa.epaper.data.cache.FileCacheManager
import com.valneZa.epaper.data.models.local.RefinedLightEdition
import com.valneZa.epaper.data.models.network.PagesModel
import com.valneZa.epaper.data.network.request.EPaperAPIUtils
import com.valneZa.epaper.di.qualifiers.DiskCacheSupport
import com.valneZa.epaper.domain.editions.EditionStatusManager
import com.valneZa.epaper.misc.extensions.model.filterPageDocs
import com.valneZa.epaper.misc.extensions.model.isExpired
import com.valneZa.epaper.misc.helpers.L
import com.valneZa.h24.epaper.data.network.interactors.BaseInteractor

import javax.inject.Inject

class LoadPagesInteractor @Inject constructor(
	private val ePaperAPIUtils: EPaperAPIUtils,
	@DiskCacheSupport private val fileCache: FileCacheManager,
	private val statusManager: EditionStatusManager,
) : BaseInteractor<PagesModel>() {

	/**
	 * These fields are filled by setBaseParams and read by prepareXMLBody and
	 * checkAccessToEdition, so a request before setBaseParams throws on lateinit access.
	 */
	private lateinit var pubDate: String
	private lateinit var editionDefId: String
	private lateinit var refinedLightEdition: RefinedLightEdition
	private lateinit var editionId: String

	private fun checkAccessToEdition() = statusManager.isHaveAccessToEdition(
		refinedLightEdition.storeProductId
	)

	private fun getFreshestPageModel(
		refinedLightEdition: RefinedLightEdition,
		callback: (PagesModel?, Throwable?) -> Unit
	) {
		setBaseParams(refinedLightEdition)

		execute(PagesModel::class.java) { model, error ->
			model?.filterPageDocs()
			model?.let {
				// The cache stores the model after filterPageDocs has run, and nothing is written
				// when the request yields a null model.
				fileCache.cacheElement(it, getPageModelCacheId(editionId))
			}
			callback.invoke(model, error)
		}
	}

	private fun setBaseParams(refinedLightEdition: RefinedLightEdition) {
		// The edition must carry a publication date; a null pubDate throws here before any request
		// is made.
		this.pubDate = refinedLightEdition.pubDate!!
		this.editionDefId = refinedLightEdition.regionId
		this.editionId = refinedLightEdition.editionId
		this.refinedLightEdition = refinedLightEdition
		setTarget(refinedLightEdition.targetApp)
	}

	fun getFirstAvailable(
		refinedLightEdition: RefinedLightEdition,
		checkExpiration: Boolean = false,
		callback: (PagesModel?, Throwable?) -> Unit
	) {
		L.d("get first available $checkExpiration")
		setBaseParams(refinedLightEdition)
		fileCache.readObjectFromCache(PagesModel::class.java, getPageModelCacheId(editionId)) { model ->
			if (model != null && (!checkExpiration || !model.isExpired())) {
				model.filterPageDocs()
				callback.invoke(model, null)
			} else {
				getFreshestPageModel(refinedLightEdition, callback)
			}
		}
	}

	override fun prepareXMLBody(): String {
		val params = mapOf(
			NetworkConstants.PUBLICATION_DATE to pubDate,
			NetworkConstants.EDITION_DEF_ID to editionDefId
		)
		return ePaperAPIUtils.buildXMLBody(
			EPaperAPIConstants.PAGES,
			params,
			checkAccessToEdition(),
			targetApp
		)
	}

	companion object {
		/**
		 * Example: edition id "abc" gives the cache key "abc_pages", shared by reads and writes
		 * above.
		 */
		fun getPageModelCacheId(editionId: String) = "${editionId}_pages"
	}
}
