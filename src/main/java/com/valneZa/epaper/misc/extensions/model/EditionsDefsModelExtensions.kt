/*
 * Converts edition definitions into a list of RegionModel, one per definition, in order.
 */
package com.valneZa.epaper.misc.extensions.model

import com.valneZa.epaper.data.models.local.RegionModel
import com.valneZa.epaper.data.models.network.EditionsDefsModel

fun EditionsDefsModel.toRegionsArray(): MutableList<RegionModel> {
    val regions = mutableListOf<RegionModel>()

    // Missing defs give an empty list; null text fields become empty strings, while default is
    // passed as is.
    this.defs?.editionDefs?.forEach {
        regions.add(
            RegionModel(
                it.id ?: "",
                it.name ?: "",
                it.rangeStartDate ?: "",
                it.rangeEndDate ?: "",
                it.default
            )
        )
    }

    return regions
}
