package com.valneZa.epaper.ui.adapters

import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder

/**
 * Keeps a recycled holder bound to its item: the item is unbound only when the holder is bound to
 * another item (see UnbindableItem), so a row's download state stays attached meanwhile.
 */
class MainGroupAdapter<VH : ViewHolder> : GroupAdapter<VH>() {
    override fun onViewRecycled(holder: VH) {
    }
}
