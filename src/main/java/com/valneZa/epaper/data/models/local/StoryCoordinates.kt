package com.valneZa.epaper.data.models.local

/**
 * An article box's corners as "x, y" text.
 */
data class StoryCoordinates(
    val topLeft: String,
    val bottomRight: String
)
