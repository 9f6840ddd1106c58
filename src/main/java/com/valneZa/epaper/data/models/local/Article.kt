/*
 * Serializable article record. Id, edition, category and page number are fixed at construction.
 * Title, description, the previous and next article ids, supplement and box are mutable and mostly
 * optional.
 */
package com.valneZa.epaper.data.models.local

import com.valneZa.epaper.data.models.network.Box
import java.io.Serializable

data class Article(val id: String,
                   val editionId: String,
                   val categoryName: String?,
                   val pageNumber: Int,
                   var title: String? = null,
                   var description: String? = null,
                   var prevArticleId: String = "",
                   var nextArticleId: String = "",
                   var supplementName: String? = null,
                   var box: Box? = null) : Serializable
