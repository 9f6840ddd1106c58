/*
 * Maps the epaperResponse root element to the success flag inherited from BaseResponse, plus
 * optional editions and pageDocs child elements. Each of these is read as a nested element rather
 * than as an attribute.
 */
package com.valneZa.epaper.data.models.network

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "epaperResponse")
data class PagesModel @JvmOverloads constructor(@field:Element(name = "success", required = false)
                                                @param:Element(name = "success", required = false)
                                                override var success: Boolean = false,
                                                @field:Element(name = "editions", required = false)
                                                @param:Element(name = "editions", required = false)
                                                var editions: Editions? = null,
                                                @field:Element(name = "pageDocs", required = false)
                                                @param:Element(name = "pageDocs", required = false)
                                                var pageDocsContainer: PageDocs? = null) : BaseResponse()
