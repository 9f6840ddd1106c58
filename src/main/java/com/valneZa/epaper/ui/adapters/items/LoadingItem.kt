/*
 * Groupie list row that only inflates the progress bar layout and binds no data, so it shows the
 * same spinner wherever it is placed.
 */
package com.valneZa.epaper.ui.adapters.items

import com.valneZa.h24.epaper.R
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.ViewHolder

open class LoadingItem : Item() {
    override fun getLayout(): Int = R.layout.item_progress_bar

    override fun bind(viewHolder: ViewHolder, position: Int) {}
}
