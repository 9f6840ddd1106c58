/*
 * Describes a titled thumbnail group with mutable selection and layout state, serializable through
 * java.io.
 */
package com.valneZa.epaper.data.models.local

import java.io.Serializable

/**
 * relatedPositions has no default, so every caller must pass it.
 */
data class ThumbTitleModel(val title: String = "",
                           val imageAspectRatio: Float? = 0f,
                           var relatedPositions: List<Int>,
                           var countOfElements: Int = 1,
                           var isSelected: Boolean = false,
                           var itemWidth: Float = 0f) : Serializable
