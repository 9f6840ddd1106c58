/*
 * Describes one edition for purchase; store price, product id and parent edition (default null)
 * stay mutable.
 */
package com.valneZa.epaper.data.models.local

import java.io.Serializable

data class PurchaseModel(
    val editionId: String,
    val pdfURL: String?,
    val pubDate: String?,
    var storePrice: String?,
    var storeProductId: String?,
    var parentEditionId: String? = null
)  : Serializable
