package com.valneZa.epaper.data.models.network

import java.io.Serializable

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.ElementList

/**
 * One page's files: repeated pageDocElement children keyed by PageMetaTypes.
 */
data class PageDoc @JvmOverloads constructor(
        @field:Attribute(name = "id", required = false) @param:Attribute(name = "id", required = false)
        var id: String? = null,
        @field:Attribute(name = "updateTS", required = false) @param:Attribute(name = "updateTS", required = false)
        var updateTS: String? = null,
        @field:ElementList(inline = true, entry = "pageDocElement", required = false) @param:ElementList(inline = true, entry = "pageDocElement", required = false)
        var pageDocElements: List<PageDocURL>? = null
) : Serializable
