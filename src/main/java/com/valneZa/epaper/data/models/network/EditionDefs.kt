/*
 * Groups one newspaper's edition definitions, read as repeated editionDef elements directly under
 * the root.
 */
package com.valneZa.epaper.data.models.network

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.ElementList

/**
 * The list keeps Simple's default required setting, so parsing expects editionDef entries. As a
 * val, it cannot be reassigned after construction.
 */
data class EditionDefs @JvmOverloads constructor(
        @field:Attribute(name = "newspaperName", required = false) @param:Attribute(name = "newspaperName", required = false)
        var newspaperName: String?,
        @field:ElementList(inline = true, name = "editionDef") @param:ElementList(inline = true, name = "editionDef")
        val editionDefs: List<EditionDef>?
)
