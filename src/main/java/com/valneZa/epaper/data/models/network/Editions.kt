package com.valneZa.epaper.data.models.network

import java.io.Serializable

import org.simpleframework.xml.ElementList

/**
 * The editions element: repeated edition children, no further wrapper.
 */
data class Editions @JvmOverloads constructor(
        @field:ElementList(inline = true, entry = "edition", required = false) @param:ElementList(inline = true, entry = "edition", required = false)
        var editions: List<Edition>? = null
) : Serializable
