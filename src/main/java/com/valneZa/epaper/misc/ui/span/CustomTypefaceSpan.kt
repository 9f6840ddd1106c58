/*
 * Swaps the paint's typeface for the given one during both measuring and drawing, so widths match
 * what is drawn, and fakes any bold or italic that the old typeface had but the new one lacks.
 */
package com.valneZa.epaper.misc.ui.span

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(family: String, private val newType: Typeface?) : TypefaceSpan(family) {
    private fun applyCustomTypeFace(paint: Paint, tf: Typeface?) {
        val oldStyle: Int
        val old: Typeface? = paint.getTypeface()
        oldStyle = old?.getStyle() ?: 0
        if (tf != null) {
            // Keeps the style bits that were present before but are missing in tf; for example,
            // old BOLD_ITALIC (3) and tf NORMAL (0) give 3, so both styles are faked.
            val fake: Int = oldStyle and tf.getStyle().inv()
            if (fake and Typeface.BOLD != 0) {
                paint.setFakeBoldText(true)
            }
            if (fake and Typeface.ITALIC != 0) {
                paint.setTextSkewX(-0.25f)
            }
            paint.setTypeface(tf)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, newType)
    }
}
