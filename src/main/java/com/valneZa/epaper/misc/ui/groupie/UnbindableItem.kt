/*
 * A Groupie base item for the kotlinandroidextensions ViewHolder. Before binding, it makes
 * whichever other item the holder still carries unbind from it, so a recycled holder is released
 * by its previous item first.
 */
package com.valneZa.epaper.misc.ui.groupie

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.kotlinandroidextensions.ViewHolder

abstract class UnbindableItem : Item<ViewHolder> {

    constructor() : super()

    constructor(id: Long) : super(id)

    override fun createViewHolder(itemView: View) = ViewHolder(itemView)

    override fun bind(
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
        onItemClickListener: OnItemClickListener?,
        onItemLongClickListener: OnItemLongClickListener?
    ) {
        // The identity check skips unbinding when this same item is bound again.
        if (holder.item != null && holder.item != this) {
            holder.item.unbind(holder)
        }

        super.bind(holder, position, payloads, onItemClickListener, onItemLongClickListener)
    }
}
