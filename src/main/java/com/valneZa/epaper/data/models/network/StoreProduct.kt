/*
 * Describes a store product through three optional XML attributes: price, productId and storeName.
 * It is Serializable, so instances can go through Java serialization.
 */
package com.valneZa.epaper.data.models.network

import java.io.Serializable

import org.simpleframework.xml.Attribute

/**
 * The price is kept as the exact string carried in the XML, and no number parsing happens here.
 * Every attribute is optional and comes back null when the response omits it.
 */
data class StoreProduct @JvmOverloads constructor(@field:Attribute(name = "price", required = false)
                                                  @param:Attribute(name = "price", required = false)
                                                  var price: String?,
                                                  @field:Attribute(name = "productId", required = false)
                                                  @param:Attribute(name = "productId", required = false)
                                                  var productId: String?,
                                                  @field:Attribute(name = "storeName", required = false)
                                                  @param:Attribute(name = "storeName", required = false)
                                                  var storeName: String?) : Serializable
