/*
 * Region header that expands or collapses the ExpandableGroup that registers it through
 * setExpandableGroup. It remembers the last view holder and position passed to bind, so toggle can
 * flip the group and then rebind in place to swap the arrow. toggle needs both the group and a
 * prior bind, because both lateinit fields are unset until then.
 */
package com.valneZa.epaper.ui.adapters.items.region

import android.view.View
import com.valneZa.epaper.domain.RegionProvider
import com.valneZa.h24.epaper.R
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem
import com.xwray.groupie.kotlinandroidextensions.ViewHolder
import kotlinx.android.synthetic.main.item_region_header.view.*

class ExpandableHeaderItem(regionProvider: RegionProvider)
    : HeaderItem(regionProvider), ExpandableItem {

    private lateinit var viewHolder: ViewHolder
    private lateinit var expandableGroup: ExpandableGroup
    private var currentPosition = 0

    override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
        expandableGroup = onToggleListener
    }

    fun toggle() {
        expandableGroup.onToggleExpanded()
        bind(viewHolder, currentPosition)
    }

    // The base bind hides the icon; bindViewHolder then shows it again with the arrow for the
    // current state and the toggle handler.
    override fun bind(viewHolder: ViewHolder, position: Int) {
        super.bind(viewHolder, position)
        currentPosition = position
        this.viewHolder = viewHolder
        bindViewHolder(viewHolder)
    }

    private fun bindViewHolder(viewHolder: ViewHolder) {
        viewHolder.containerView.irhIcon.apply {
            visibility = View.VISIBLE
            bindIcon(viewHolder)
            setOnClickListener { toggle() }
        }
    }

    private fun bindIcon(viewHolder: ViewHolder) {
        viewHolder.containerView.irhIcon.apply {
            visibility = View.VISIBLE
            // Up arrow when the group is expanded, down arrow when it is collapsed.
            setImageResource(if (expandableGroup.isExpanded) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down)
        }
    }
}
