/*
 * Derives a darker, translucent version of the target's base color for the login bar background.
 */
package com.valneZa.epaper.misc.utils

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.valneZa.epaper.config.targets.TargetConstants
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ColorUtils @Inject constructor(
        private val context: Context,
        private val targetConstants: TargetConstants) {

    /**
     * Darkens the target's base color per channel and applies 20% opacity.
     */
    fun getLoginBarBackgroundColor(): Int {
        val originColor = ContextCompat.getColor(context, targetConstants.baseColorDarkness)
        // Subtracting 76.5 (30% of 255) and truncating darkens each channel. For example, a red of
        // 200 becomes 123, and a red of 50 becomes -26.
        var redValue = (Color.red(originColor) - 76.5).toInt()
        var greenValue = (Color.green(originColor) - 76.5).toInt()
        var blueValue = (Color.blue(originColor) - 76.5).toInt()

        // Negative channels are clamped to 0, so the -26 example ends as 0 and Color.argb gets
        // values within 0..255.
        redValue = if (redValue < 0) 0 else redValue
        greenValue = if (greenValue < 0) 0 else greenValue
        blueValue = if (blueValue < 0) 0 else blueValue

        return Color.argb(51, redValue, greenValue, blueValue)
    }
}
