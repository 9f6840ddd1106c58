/*
 * Describes a region with its id, name, start and end dates, and default flag.
 */
package com.valneZa.epaper.data.models.local

data class RegionModel(
        var regionId: String = "",
        var regionName: String = "",
        var startDate: String,
        var endDate: String,
        var default: Boolean,
)
