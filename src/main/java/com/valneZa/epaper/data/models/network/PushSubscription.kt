/*
 * Holds a push group name and a status code, both read from child elements of a container root
 * element.
 */
package com.valneZa.epaper.data.models.network

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * The name property is bound to the pushgroup element. Unlike statuscode, it is annotated only on
 * its field and not on the constructor parameter.
 */
@Root(name = "container")
data class PushSubscription @JvmOverloads constructor(@field:Element(name = "pushgroup", required = false)
                                                      var name: String? = null,
                                                      @field:Element(name = "statuscode", required = false)
                                                      @param:Element(name = "statuscode", required = false)
                                                      var statuscode: String? = null)
