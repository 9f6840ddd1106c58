/*
 * Turns a network PagesModel into a list of RefinedLightEdition items, pairing each edition with
 * its preview page document and a purchase status. createRefinedListOfEditions does the mapping.
 * createRefinedDemoEdition first stores a demo product id on EditionStatusManager and then calls
 * the same mapping. updateEditionStatus later refreshes the status of an item that is already
 * built, using the same synchronized lookup.
 */
package com.valneZa.epaper.domain.editions

import com.valneZa.epaper.config.model.PageMetaTypes
import com.valneZa.epaper.data.models.local.RefinedLightEdition
import com.valneZa.epaper.data.models.local.SupplementPair
import com.valneZa.epaper.data.models.network.PageDoc
import com.valneZa.epaper.data.models.network.PagesModel
import com.valneZa.epaper.misc.extensions.model.getStoreProduct
import com.valneZa.epaper.misc.extensions.model.getImageHeightForKey
import com.valneZa.epaper.misc.extensions.model.getImageWidthForKey
import com.valneZa.epaper.misc.extensions.model.getUrlForKey
import com.valneZa.epaper.misc.utils.DateFormatUtils
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RefinedEditionsWrapper @Inject constructor(
	private val editionStatusManager: EditionStatusManager,
	private val dateFormatUtils: DateFormatUtils
) {

	/**
	 * Returns height divided by width, or null when either dimension is missing or not a number.
	 * For example, width "800" and height "1200" give 1.5.
	 */
	private fun getPreviewImageAspectRatio(pageDoc: PageDoc): Float? {
		val previewUrlWidth = pageDoc.getImageWidthForKey(PageMetaTypes.PREVIEW)?.toFloatOrNull()
		val previewUrlHeight = pageDoc.getImageHeightForKey(PageMetaTypes.PREVIEW)?.toFloatOrNull()
		if (previewUrlWidth != null && previewUrlHeight != null) {
			return previewUrlHeight / previewUrlWidth
		} else {
			return null
		}
	}

	fun createRefinedDemoEdition(model: PagesModel?): List<RefinedLightEdition> {
		// Every edition overwrites demoEditionId, so only the last edition's product id is kept,
		// or an empty string if that edition has no store product.
		model?.editions?.editions?.forEach {
			editionStatusManager.demoEditionId = it.getStoreProduct()?.productId ?: ""
		}
		return createRefinedListOfEditions(model)
	}


	fun createRefinedListOfEditions(
		model: PagesModel?,
		target: String? = null
	): List<RefinedLightEdition> {
		val list = mutableListOf<RefinedLightEdition>()
		model?.editions?.editions?.forEach { edition ->
			val previewPageId = edition.pageMetas?.firstOrNull()?.pageDocId
			// Editions with no editionId produce no item.
			edition.editionId?.let {
				val storeProduct = edition.getStoreProduct()

				// Editions without a matching preview page are skipped
				model.pageDocsContainer?.docs?.firstOrNull { doc -> doc.id != null && previewPageId == doc.id }
					?.let { previewDoc ->
						val currentEdition = RefinedLightEdition(
							editionId = it,
							pdfURL = previewDoc.getUrlForKey(PageMetaTypes.PREVIEW),
							pubDate = edition.publicationDate,
							updatedTime = dateFormatUtils.formatUpdateTS(edition.publicationDate),
							editionStatus = getEditionStatus(it, storeProduct?.productId),
							regionId = edition.editionDefId ?: "",
							storePrice = storeProduct?.price,
							storeProductId = storeProduct?.productId,
							previewAspectRatio = getPreviewImageAspectRatio(previewDoc),
							targetApp = target
						)
						// A supplement whose editionId is already in the list is skipped, and each
						// new one starts paired with null. The cast throws if supplements is not a
						// MutableList.
						edition.inlayEditionDefs?.forEach { supplement ->
							if (currentEdition.supplements.none { it.supplement.editionId == supplement.editionId })
								(currentEdition.supplements as MutableList).add(SupplementPair(supplement, null))
						}
						list.add(
							currentEdition
						)
					}
			}
		}
		return list
	}

	/**
	 * Synchronized on this singleton, so status lookups from different threads run one at a time.
	 */
	@Synchronized fun getEditionStatus(editionId: String, productId: String?): Int {
		return editionStatusManager.getEditionStatus(editionId, productId)
	}

	fun updateEditionStatus(edition: RefinedLightEdition) {
		edition.editionStatus = getEditionStatus(edition.editionId, edition.storeProductId)
	}
}
