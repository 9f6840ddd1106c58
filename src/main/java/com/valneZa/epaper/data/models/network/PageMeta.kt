/*
 * Describes one e-paper page as read from XML attributes by the Simple XML framework, together
 * with the list of box elements that belong to that page. Every mapping is marked optional, so any
 * attribute the response leaves out comes back as null instead of failing the parse. The class
 * implements Serializable, so a parsed page can go through Java serialization, which also requires
 * every element of a non-null boxes list to be serializable.
 */
package com.valneZa.epaper.data.models.network

import java.io.Serializable

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.ElementList

data class PageMeta @JvmOverloads constructor(@field:Attribute(name = "columnCount", required = false)
                                              @param:Attribute(name = "columnCount", required = false)
                                              var columnCount: Int?,
                                              @field:Attribute(name = "department", required = false)
                                              @param:Attribute(name = "department", required = false)
                                              var department: String?,
                                              @field:Attribute(name = "originalPageHeight", required = false)
                                              @param:Attribute(name = "originalPageHeight", required = false)
                                              var originalPageHeight: Float?,
                                              @field:Attribute(name = "originalPageWidth", required = false)
                                              @param:Attribute(name = "originalPageWidth", required = false)
                                              var originalPageWidth: Float?,
                                              @field:Attribute(name = "updateTS", required = false)
                                              @param:Attribute(name = "updateTS", required = false)
                                              var updateTS: String?,
                                              @field:Attribute(name = "pageGroupId", required = false)
                                              @param:Attribute(name = "pageGroupId", required = false)
                                              var pageGroupId: Int?,
                                              @field:Attribute(name = "pageDocId", required = false)
                                              @param:Attribute(name = "pageDocId", required = false)
                                              var pageDocId: String?,
                                              @field:Attribute(name = "pageNumber", required = false)
                                              @param:Attribute(name = "pageNumber", required = false)
                                              var pageNumber: Int?,
                                              @field:Attribute(name = "pagination", required = false)
                                              @param:Attribute(name = "pagination", required = false)
                                              var pagination: Int?,
                                              @field:Attribute(name = "type", required = false)
                                              @param:Attribute(name = "type", required = false)
                                              var type: String?,
                                              @field:ElementList(name = "box", required = false, inline = true)
                                              @param:ElementList(name = "box", required = false, inline = true)
                                              var boxes: List<Box>?) : Serializable
