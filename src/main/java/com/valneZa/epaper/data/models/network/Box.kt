/*
 * Binds an XML element's id, width, height, x and y attributes onto a java.io-serializable
 * rectangle through Simple XML.
 */
package com.valneZa.epaper.data.models.network

import org.simpleframework.xml.Attribute
import java.io.Serializable

/**
 * Each attribute is annotated on both the constructor parameter and the field, and required =
 * false lets a missing attribute arrive as null. Positional callers must pass y before x.
 */
data class Box @JvmOverloads constructor(
       @param:Attribute(name = "id", required = false) @field:Attribute(name = "id", required = false)  var id: String?,
       @param:Attribute(name = "width", required = false) @field:Attribute(name = "width", required = false) var width: Float?,
       @param:Attribute(name = "height", required = false) @field:Attribute(name = "height", required = false) var height: Float?,
       @param:Attribute(name = "y", required = false) @field:Attribute(name = "y", required = false) var y: Float?,
       @param:Attribute(name = "x", required = false) @field:Attribute(name = "x", required = false) var x: Float?

) : Serializable
