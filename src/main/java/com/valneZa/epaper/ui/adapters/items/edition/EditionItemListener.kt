/*
 * Callbacks from an edition row. The open, action and cancel buttons pass the row's
 * RefinedLightEdition, expand passes a SupplementPair, and collapse passes the supplement's own
 * edition.
 */
package com.valneZa.epaper.ui.adapters.items.edition

import com.valneZa.epaper.data.models.local.RefinedLightEdition
import com.valneZa.epaper.data.models.local.SupplementPair

interface EditionItemListener {
    fun onOpenButtonClick(refinedLightEdition: RefinedLightEdition)
    fun onActionButtonClick(refinedLightEdition: RefinedLightEdition)
    fun onCancelButtonClick(refinedLightEdition: RefinedLightEdition)
    fun onSupplementExpandClick(supplement: SupplementPair)
    fun onSupplementCollapseClick(supplementEdition: RefinedLightEdition)
}
