/*
 * ImageSpan that keeps the parent's measuring and moves only the drawing: draw translates the
 * canvas by adjustValue and then delegates to the parent.
 */
package com.valneZa.epaper.misc.ui.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * ImageSpan drawn shifted down by an adjust value in pixels (negative moves it up).
 */
class VerticalAlignmentImageSpan(drawable: Drawable, verticalAlignment: Int) : ImageSpan(drawable, verticalAlignment) {

    /**
     * Zero until set, which draws exactly like a plain ImageSpan.
     */
    private var adjustValue = 0

    fun setVerticalAlignmentAdjustValue(value: Int) {
        adjustValue = value
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float,
                      top: Int, y: Int, bottom: Int, paint: Paint) {
        // save and restore bracket the shift, so it affects only this image and not text drawn
        // afterwards. getSize is not overridden, so the line height ignores the shift.
        canvas.save()
        canvas.translate(0f, adjustValue.toFloat())
        super.draw(canvas, text, start, end, x, top, y, bottom, paint)
        canvas.restore()
    }
}
