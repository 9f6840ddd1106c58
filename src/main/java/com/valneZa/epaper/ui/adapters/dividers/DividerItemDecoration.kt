/*
 * getItemOffsets reserves the drawable's height below each qualifying item, and onDraw paints the
 * drawable into that gap across the padded width. Both use the same position test, so dividers
 * appear only where space was reserved.
 */
package com.valneZa.epaper.ui.adapters.dividers

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the given drawable as a horizontal line below every item but the last.
 */
class DividerItemDecoration(context: Context, @DrawableRes drawableRes: Int) : RecyclerView.ItemDecoration() {
    /**
     * Resolved once; the !! throws at construction if the resource yields no drawable.
     */
    private val divider: Drawable = ContextCompat.getDrawable(context, drawableRes)!!

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view without an adapter position, such as one being removed, gets no gap. With
        // itemCount 5, positions 0 to 3 get a gap and position 4 does not.
        if (position != RecyclerView.NO_POSITION && position < state.itemCount - 1)
            // intrinsicHeight is -1 for drawables without a natural size, such as a plain colour,
            // and this turns it into 0.
            outRect.set(0, 0, 0, divider.intrinsicHeight.coerceAtLeast(0))
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position >= state.itemCount - 1) continue
            // Placed below the bottom margin and shifted by translationY, so dividers move with
            // items while they animate.
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin + child.translationY.toInt()
            divider.setBounds(left, top, right, top + divider.intrinsicHeight.coerceAtLeast(0))
            divider.draw(c)
        }
    }
}
