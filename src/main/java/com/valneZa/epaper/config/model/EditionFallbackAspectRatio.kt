package com.valneZa.epaper.config.model

/**
 * Height-to-width ratios outside this range are treated as broken and replaced by a default.
 */
object EditionFallbackAspectRatio {
    const val MIN_POSSIBLE_ASPECT_RATIO = 0.5f
    const val MAX_POSSIBLE_ASPECT_RATIO = 2.5f
}
