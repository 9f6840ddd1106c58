package com.valneZa.epaper.data.models.network

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Reply to EDITION_DEFS: an epaperResponse holding one editionDefs element.
 */
@Root(name = "epaperResponse")
data class EditionsDefsModel @JvmOverloads constructor(
        @field:Element(name = "success", required = false) @param:Element(name = "success", required = false)
        override var success: Boolean = false,
        @field:Element(name = "editionDefs", required = false) @param:Element(name = "editionDefs", required = false)
        var defs: EditionDefs? = null
) : BaseResponse()
