/*
 * Holds the in-memory list of regions and keeps each region's default flag in line with the region
 * id saved in preferences. Assigning a new list re-applies the saved choice, while
 * updateDefaultRegion changes both the flags and the saved id.
 */
package com.valneZa.epaper.domain

import com.valneZa.epaper.data.models.local.RegionModel
import com.valneZa.epaper.misc.preferences.CustomPreferences
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RegionProvider @Inject constructor(
    private val customAppPreference: CustomPreferences
) {

    var regions: MutableList<RegionModel> = mutableListOf()
        set(value) {
            field = value
            // If the saved id is empty or not in the new list, the default flags that came with
            // the list are kept as they are.
            val selectedRegion = customAppPreference.getSelectedRegion()
            // Mark the saved region as default only if it is part of the new list
            if (selectedRegion.isNotEmpty()) {
                val currRegion = value.lastOrNull { it.regionId == selectedRegion }
                if (currRegion != null) {
                    this.regions.forEach { it.default = it.regionId == selectedRegion }
                }
            }
        }

    fun getRegionForId(regionId: String): RegionModel? {
        return regions.firstOrNull { it.regionId == regionId }
    }

    fun getCurrentRegion(): RegionModel? {
        // Returns the first region flagged default, or null when no region is flagged.
        return regions.firstOrNull { it.default }
    }

    fun updateDefaultRegion(regionId: String) {
        regions.forEach { it.default = it.regionId == regionId }
        customAppPreference.setSelectedRegion(regionId)
    }
}
