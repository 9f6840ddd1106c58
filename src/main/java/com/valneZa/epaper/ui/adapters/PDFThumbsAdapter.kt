/*
 * Feeds a RecyclerView from a mixed list in which ThumbsModel entries become clickable thumbnail
 * rows and every other entry becomes a title row. The view type chosen per position in
 * getItemViewType decides which holder onCreateViewHolder builds, and onBindViewHolder then casts
 * the item at that position to the model its holder expects.
 */
package com.valneZa.epaper.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valneZa.epaper.data.models.local.ThumbTitleModel
import com.valneZa.epaper.data.models.local.ThumbsModel
import com.valneZa.epaper.ui.adapters.viewholders.pdf.PDFThumbTitleViewHolder
import com.valneZa.epaper.ui.adapters.viewholders.pdf.PDFThumbsViewHolder
import com.valneZa.h24.epaper.R

class PDFThumbsAdapter(
    private val context: Context,
    var appList: List<Any>,
    var clickItemListener: ((position: Int) -> Unit)? = null
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return appList.size
    }

    override fun getItemId(position: Int): Long {
        // Ids are the positions themselves, so position 3 has id 3 whatever item sits there.
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        val item = appList[position]
        return when {
            item is ThumbsModel -> {
                ITEM_VIEW_HOLDER
            }
            else -> {
                TITLE_POSITION
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_thumb, parent, false)
        return if (viewType == ITEM_VIEW_HOLDER) {
            // Only thumbnail holders get the click listener; title rows are built without it.
            PDFThumbsViewHolder(view, clickItemListener)
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.item_thumb_title, parent, false)
            PDFThumbTitleViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PDFThumbsViewHolder) {
            holder.onBind(position, appList[position] as ThumbsModel)
        } else if (holder is PDFThumbTitleViewHolder) {
            holder.onBind(position, appList[position] as ThumbTitleModel)
        }
    }

    companion object {
        val TITLE_POSITION = 1
        val ITEM_VIEW_HOLDER = 2
    }
}
