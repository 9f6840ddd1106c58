/*
 * Shows an external link menu row by putting the item's title into its text view and then calling
 * fixLinkEndArrow on that view.
 */
package com.valneZa.epaper.ui.adapters.viewholders.menu

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView

import com.valneZa.epaper.data.models.local.MenuItemModel
import com.valneZa.epaper.misc.extensions.widget.fixLinkEndArrow
import com.valneZa.epaper.ui.adapters.viewholders.BaseViewHolder
import com.valneZa.h24.epaper.R

class MenuExternalLinkViewHolder(val context: Context,parent: ViewGroup?)
    : BaseViewHolder(context,R.layout.item_menu_external_link,parent) {

    fun bindView(item: MenuItemModel){
        itemView.findViewById<TextView>(R.id.imelTitleTextView).text = item.title
        // Runs after the title is set, so the extension works on the view that already holds the
        // new text.
        itemView.findViewById<TextView>(R.id.imelTitleTextView).fixLinkEndArrow()
    }

}
