/*
 * Header row that shows the current region's name after a localized label, with the name set bold
 * through setLastPartBoldText. The icon is shown only when an icon resource was passed, and it
 * then gets the optional click listener; otherwise it stays hidden.
 */
package com.valneZa.epaper.ui.adapters.items.region

import android.view.View
import androidx.annotation.DrawableRes
import com.valneZa.epaper.domain.RegionProvider
import com.valneZa.epaper.misc.extensions.widget.setLastPartBoldText
import com.valneZa.h24.epaper.R
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.ViewHolder
import kotlinx.android.synthetic.main.item_region_header.view.*

open class HeaderItem(private val regionProvider: RegionProvider,
                      @DrawableRes private val iconResId: Int? = null,
                      private val onIconClickListener: View.OnClickListener? = null) :
        Item() {

    override fun getLayout(): Int = R.layout.item_region_header
    // The id is the layout resource, so every header using this layout, subclasses included, has
    // the same id.
    override fun getId(): Long = layout.toLong()

    override fun bind(viewHolder: ViewHolder, position: Int) {
        val context = viewHolder.containerView.context
        viewHolder.containerView.irhTitle.setLastPartBoldText(
                "${context.getString(R.string.Region)}: ",
                regionProvider.getCurrentRegion()?.regionName ?: ""
        )
        with(viewHolder.containerView.irhIcon) {
            // Reset to GONE first, so a recycled view never keeps an icon from an earlier bind.
            visibility = View.GONE
            if (iconResId != null) {
                visibility = View.VISIBLE
                setImageResource(iconResId)
                setOnClickListener(onIconClickListener)
            }
        }
    }
}
