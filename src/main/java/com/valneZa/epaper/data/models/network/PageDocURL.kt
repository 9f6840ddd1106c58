/*
 * One file entry of a page doc, read from an XML element's key, url, width and height attributes.
 * Every attribute is optional, so a missing one stays null, and width and height arrive as text
 * rather than numbers.
 */
package com.valneZa.epaper.data.models.network

import java.io.Serializable

import org.simpleframework.xml.Attribute

data class PageDocURL @JvmOverloads constructor(
        @field:Attribute(name = "key", required = false) @param:Attribute(name = "key", required = false)
        var key: String? = null,
        @field:Attribute(name = "url", required = false) @param:Attribute(name = "url", required = false)
        var url: String? = null,
        @field:Attribute(name = "width", required = false) @param:Attribute(name = "width", required = false)
        var width: String? = null,
        @field:Attribute(name = "height", required = false) @param:Attribute(name = "height", required = false)
        var height: String? = null
) : Serializable
