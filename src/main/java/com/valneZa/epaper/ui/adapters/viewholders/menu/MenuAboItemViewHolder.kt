/*
 * Holds the subscription purchase menu row, filling its title and price texts and wiring the buy
 * button to a caller's click listener.
 */
package com.valneZa.epaper.ui.adapters.viewholders.menu

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.valneZa.epaper.data.models.local.AboMenuItemModel
import com.valneZa.epaper.ui.adapters.viewholders.BaseViewHolder
import com.valneZa.h24.epaper.R

class MenuAboItemViewHolder(context: Context,parent: ViewGroup?)
    : BaseViewHolder(context,R.layout.item_menu_abo_buy,parent) {

    /**
     * Placeholder texts are shown until onBind runs, which then overwrites both values.
     */
    init {
        itemView.findViewById<TextView>(R.id.bpLeftValueTextView).text = ""
        itemView.findViewById<TextView>(R.id.bpRightValueTextView).text = "29.00"
        itemView.findViewById<TextView>(R.id.bpCurrencyTextView).text = "CHF"
    }

    /**
     * The left text takes the model title and the right text the price. The buy button listener is
     * set through a safe call, so a layout without that button is skipped quietly.
     */
    fun onBind(clickListener:View.OnClickListener,aboMenuItemModel: AboMenuItemModel){
        itemView.findViewById<ConstraintLayout>(R.id.imabBuyButton)?.setOnClickListener(clickListener)
        itemView.findViewById<TextView>(R.id.bpRightValueTextView).text = aboMenuItemModel.priceValue
        itemView.findViewById<TextView>(R.id.bpLeftValueTextView).text = aboMenuItemModel.title
    }

}
