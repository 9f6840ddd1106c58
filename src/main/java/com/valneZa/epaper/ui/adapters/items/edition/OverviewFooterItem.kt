/*
 * Footer row that adds itself to and removes itself from the adapter it is given, tracking
 * membership in a flag so repeated calls do nothing. onEditionsLoaded appends it once; hideFooter
 * takes it out, and a later load can add it again. bind sets the two button labels and forwards
 * their taps to optional callbacks.
 */
package com.valneZa.epaper.ui.adapters.items.edition

import android.widget.TextView
import com.valneZa.epaper.ui.adapters.MainGroupAdapter
import com.valneZa.h24.epaper.R
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.ViewHolder
import kotlinx.android.synthetic.main.item_editions_overview_footer.view.*

class OverviewFooterItem(private val adapter: MainGroupAdapter<com.xwray.groupie.ViewHolder>) :
        Item() {

    fun onEditionsLoaded() {
        addFooterIfNeeded()
    }

    // Read at tap time, so a callback set after binding still takes effect; while it is null the
    // tap does nothing.
    var archiveClickListener: (() -> Unit)? = null
    var contactClickListener: (() -> Unit)? = null

    override fun getLayout(): Int = R.layout.item_editions_overview_footer

    // Stops the item from being added twice, or removed when it is not in the adapter.
    private var isAddedToAdapter = false

    private fun addFooterIfNeeded() {
        if (!isAddedToAdapter) {
            isAddedToAdapter = true
            adapter.add(this)
        }
    }

    fun hideFooter() {
        if (isAddedToAdapter) {
            adapter.remove(this)
            isAddedToAdapter = false
        }
    }

    override fun bind(viewHolder: ViewHolder, position: Int) {
        viewHolder.containerView.ieofArchiveButtonContainer.apply {
            // Both containers hold a view with the id bbsTextView; calling findViewById on each
            // container finds that container's own label.
            findViewById<TextView>(R.id.bbsTextView).text = context.getString(R.string.FindInArchive)
            setOnClickListener { archiveClickListener?.invoke() }
        }
        viewHolder.containerView.ieofContactsScreenButtonContainer.apply {
            findViewById<TextView>(R.id.bbsTextView).text = context.getString(R.string.Contacts)
            setOnClickListener { contactClickListener?.invoke() }
        }
    }
}
