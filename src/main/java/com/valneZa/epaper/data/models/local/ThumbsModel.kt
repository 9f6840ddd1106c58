/*
 * Holds one thumbnail's image path, title, aspect ratio and page number.
 */
package com.valneZa.epaper.data.models.local

import java.io.Serializable

/**
 * currentPageNumber defaults to -1 when not given.
 */
data class ThumbsModel(val thumbPath: String = "", val title: String = "", val imageAspectRatio: Float?, var currentPageNumber: Int = -1) : Serializable
