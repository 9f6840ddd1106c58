package com.valneZa.epaper.domain.editions

import com.valneZa.epaper.data.models.local.RefinedLightEdition
import com.valneZa.epaper.data.models.local.RegionModel

/**
 * Callbacks for loaded editions, flagged whether they came from cache, and for loaded regions;
 * both default to doing nothing.
 */
interface EditionLoadMangerListener {
    fun onEditionsLoaded(latestEditions: List<RefinedLightEdition>?, isCached: Boolean) {}
    fun onRegionsLoaded(regions: List<RegionModel>) {}
}
