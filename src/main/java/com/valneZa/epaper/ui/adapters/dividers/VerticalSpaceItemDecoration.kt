package com.valneZa.epaper.ui.adapters.dividers

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the items of a horizontal list: smallSpacing on each side of an item, bigSpacing before
 * the first and after the last.
 */
class VerticalSpaceItemDecoration(private val bigSpacing: Int, private val smallSpacing: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.left = if (position == 0) bigSpacing else smallSpacing
        outRect.right = if (position == state.itemCount - 1) bigSpacing else smallSpacing
    }
}
