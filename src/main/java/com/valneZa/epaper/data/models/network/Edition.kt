/*
 * Maps one edition XML element onto a Kotlin object through the Simple XML framework. Scalar
 * values come from attributes, and three lists come from repeated child elements placed directly
 * inside the edition element. Every property is nullable and marked required = false, so a missing
 * attribute or list becomes null instead of failing the parse.
 */
package com.valneZa.epaper.data.models.network

import java.io.Serializable

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.ElementList

/**
 * Each property carries the same annotation on both its field and its constructor parameter, so
 * Simple can bind by field or pass values through this constructor. Dates and timestamps stay raw
 * strings, while pageCount is parsed as an Int. Java serialization of an Edition also needs
 * PageMeta, StoreProduct and InlayEditionDef to be serializable at runtime.
 */
data class Edition @JvmOverloads constructor(
        
        @field:Attribute(name = "editionId", required = false) @param:Attribute(name = "editionId", required = false)
        var editionId: String?,
        
        @field:Attribute(name = "editionDocId", required = false) @param:Attribute(name = "editionDocId", required = false)
        var editionDocId: String?,
        
        @field:Attribute(name = "editionDefId", required = false) @param:Attribute(name = "editionDefId", required = false)
        var editionDefId: String?,
        
        @field:Attribute(name = "editionDocUrl", required = false) @param:Attribute(name = "editionDocUrl", required = false)
        var editionDocUrl: String?,
        
        @field:Attribute(name = "publicationDate", required = false) @param:Attribute(name = "publicationDate", required = false)
        var publicationDate: String?,
        
        @field:Attribute(name = "type", required = false) @param:Attribute(name = "type", required = false)
        var type: String?,
        
        @field:Attribute(name = "updateTS", required = false) @param:Attribute(name = "updateTS", required = false)
        var updateTS: String?,
        
        @field:Attribute(name = "pageCount", required = false) @param:Attribute(name = "pageCount", required = false)
        var pageCount: Int?,
        
        @field:ElementList(inline = true, name = "pageMetas", required = false) @param:ElementList(inline = true, name = "pageMetas", required = false)
        var pageMetas: List<PageMeta>?,
        
        @field:ElementList(inline = true, name = "storeProducts", required = false) @param:ElementList(inline = true, name = "storeProducts", required = false)
        var storeProducts: List<StoreProduct>?,
        
        @field:ElementList(inline = true, name = "inlayEditionDef", required = false) @param:ElementList(inline = true, name = "inlayEditionDef", required = false)
        var inlayEditionDefs: List<InlayEditionDef>?
) : Serializable
