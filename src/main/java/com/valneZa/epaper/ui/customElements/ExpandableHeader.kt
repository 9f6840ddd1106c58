/*
 * Keeps one collapsible group of region rows at index 0 of a Groupie adapter, built from a list of
 * region models. The group exists only while there are at least two regions, and it is removed
 * otherwise. If the number of regions stays the same, the existing rows get new models in place.
 * If it changes, the group is rebuilt. regionAdapterItems lists the group's children in order, so
 * an update can match each region to its row by index.
 */
package com.valneZa.epaper.ui.customElements

import com.valneZa.epaper.data.models.local.RegionModel
import com.valneZa.epaper.domain.RegionProvider
import com.valneZa.epaper.ui.adapters.items.region.ExpandableHeaderItem
import com.valneZa.epaper.ui.adapters.items.region.RegionItem
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder

class ExpandableHeader(private val regionProvider: RegionProvider, private val groupAdapter: GroupAdapter<ViewHolder>) {

    private val regionAdapterItems = mutableListOf<RegionItem>()

    private var expandableGroup: ExpandableGroup? = null
    private var expandableHeaderItem: ExpandableHeaderItem? = null

    private fun addExpandableItem(regions: List<RegionModel>) {
        expandableHeaderItem = ExpandableHeaderItem(regionProvider)
        // Cleared so the index-based update in addOrUpdateRegionElements matches only the rows of
        // the new group.
        regionAdapterItems.clear()

        expandableGroup = ExpandableGroup(expandableHeaderItem)
        regions.forEach { region ->
            val item = RegionItem(region)
            regionAdapterItems.add(item)
            expandableGroup!!.add(item)
        }

        groupAdapter.add(0, expandableGroup!!)
        groupAdapter.notifyDataSetChanged()
    }

    fun addOrUpdateRegionElements(regions: List<RegionModel>) {
        // For example, a list of one region removes any shown group and leaves expandableGroup
        // null, so a later longer list builds a fresh one.
        if (regions.count() <= 1) {
            expandableGroup?.let {
                groupAdapter.remove(it)
                expandableGroup = null
            }
            return
        }

        if (expandableGroup == null) addExpandableItem(regions)
        else {
            // For example, going from 3 to 4 regions cannot be matched by index, so the old group
            // is removed and rebuilt.
            if (regions.count() != regionAdapterItems.count()) {
                groupAdapter.remove(expandableGroup!!)
                addExpandableItem(regions)
                return
            }

            regions.forEachIndexed { index, region ->
                regionAdapterItems[index].region = region
            }

            expandableGroup!!.notifyChanged()
        }
    }

    fun updateExpandableHeader() {
        expandableHeaderItem?.toggle()
        groupAdapter.notifyDataSetChanged()
    }
}
