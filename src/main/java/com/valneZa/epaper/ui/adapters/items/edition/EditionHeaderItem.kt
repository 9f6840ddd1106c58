/*
 * Header row that shows a date string stored in the item. updateHeader replaces the string and
 * asks the adapter to rebind, and bind copies it into the text view.
 */
package com.valneZa.epaper.ui.adapters.items.edition

import com.valneZa.h24.epaper.R
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.ViewHolder
import kotlinx.android.synthetic.main.item_edition_header.view.*

class EditionHeaderItem : Item() {

    // Empty until updateHeader is called, so a header bound before that shows blank text.
    private var dateString = ""

    fun updateHeader(value: String) {
        dateString = value
        notifyChanged()
    }

    override fun getLayout() = R.layout.item_edition_header

    override fun bind(viewHolder: ViewHolder, position: Int) {
        viewHolder.containerView.iehTextView.text = dateString
    }
}
