/*
 * Holds the article, region, newspaper, page and date of a share request.
 */
package com.valneZa.epaper.data.models.local

data class ShareRequestModel(
    val articleId: String,
    val regionId: String,
    val newspaperName: String,
    val pageNumber: Int,
    val publicationDate: String
)
