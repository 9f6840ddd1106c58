package com.valneZa.epaper.domain.editions

import com.valneZa.epaper.data.models.local.RefinedLightEdition
import com.valneZa.epaper.data.models.network.PagesModel

/**
 * Callbacks an edition download sends to its listeners: a status change, the loaded page model, a
 * model loading error, or that no document is available.
 */
interface EditionsLoaderListener {
    fun editionStatusChanged(editionId: String)
    fun onEditionLoaded(pageModel: PagesModel?, refinedEdition: RefinedLightEdition)
    fun onEditionModelLoadingError(editionId: String)
    fun onNoDocAvailable(editionId: String)
}
