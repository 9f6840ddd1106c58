package com.valneZa.epaper.data.models.network

import java.io.Serializable

import org.simpleframework.xml.Attribute

/**
 * A supplement that comes with an edition.
 */
data class InlayEditionDef @JvmOverloads constructor(
        @field:Attribute(name = "editionId", required = false) @param:Attribute(name = "editionId", required = false)
        var editionId: String? = null,
        @field:Attribute(name = "editionDefId", required = false) @param:Attribute(name = "editionDefId", required = false)
        var editionDefId: String? = null,
        @field:Attribute(name = "publicationDate", required = false) @param:Attribute(name = "publicationDate", required = false)
        var publicationDate: String? = null,
        @field:Attribute(name = "name", required = false) @param:Attribute(name = "name", required = false)
        var name: String? = null
) : Serializable
