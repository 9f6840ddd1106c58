/*
 * Row showing one region's name, with a marker image visible only when the region is flagged
 * default.
 */
package com.valneZa.epaper.ui.adapters.items.region

import android.view.View
import com.valneZa.epaper.data.models.local.RegionModel
import com.valneZa.h24.epaper.R
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.ViewHolder
import kotlinx.android.synthetic.main.item_region.view.*

open class RegionItem(
        var region: RegionModel
) : Item() {

    override fun getLayout(): Int = R.layout.item_region

    // The id is the layout resource, so every region row has the same id, whichever region it
    // shows.
    override fun getId(): Long = layout.toLong()

    override fun bind(viewHolder: ViewHolder, position: Int) {
        viewHolder.containerView.irName.text = region.regionName
        viewHolder.containerView.irSelectedImageView.visibility = if (region.default) View.VISIBLE else View.GONE
    }
}
