/*
 * Parameters for loading editions; count and direction must be given, while filterMonth and
 * cacheKey may be null.
 */
package com.valneZa.epaper.data.models.local

data class LoadEditionsModel(
    var date: String = "",
    var regionId: String = "",
    var count: Int,
    var direction: String,
    var filterMonth: String? = null,
    var cacheKey: String? = null
)
