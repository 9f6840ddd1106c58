/*
 * Builds the supplement list for one edition card. addSupplements clears two FrameLayouts, then
 * adds a hidden thumbnail and a clickable text row for each supplement that belongs to the
 * edition, placing each with a growing top margin. After layout, thumbnails are shown only if they
 * fit beside the first text row, and offline overlays are toggled. context is lateinit, so bind
 * must run before any other method. Clicks on rows or thumbnails pass the SupplementPair to the
 * listener, and the close button passes the edition.
 */
package com.valneZa.epaper.ui.customElements.editions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.valneZa.epaper.data.models.local.RefinedLightEdition
import com.valneZa.epaper.data.models.local.SupplementPair
import com.valneZa.epaper.misc.extensions.android.getScreenWidth
import com.valneZa.epaper.misc.extensions.model.getName
import com.valneZa.epaper.misc.extensions.widget.loadImageWithPlaceHolder
import com.valneZa.epaper.misc.extensions.widget.subViews
import com.valneZa.epaper.ui.adapters.items.edition.EditionItemListener
import com.valneZa.h24.epaper.R
import com.xwray.groupie.kotlinandroidextensions.ViewHolder

class EditionItemSupplementsController(private val listener: EditionItemListener, val edition: RefinedLightEdition) {
    lateinit var context: Context
    /**
     * The pixel dimension is a Float and is truncated to Int here.
     */
    private fun getSupplementThumbWidth() = context.resources.getDimension(R.dimen.supplement_image_width).toInt()

    private fun setSupplementsThumbsVisibility(viewHolder: ViewHolder, isOffline : Boolean) {
        // With no text rows there is nothing to measure, so the thumbnails keep the GONE state
        // they were inflated with.
        if (viewHolder.containerView.findViewById<FrameLayout>(R.id.ieSupplementsItemsContainer).childCount > 0) {
            val supplementItem = viewHolder.containerView
                .findViewById<FrameLayout>(R.id.ieSupplementsItemsContainer)
                .getChildAt(0)
            // Thumbnails are only shown when they fit next to the supplement text
            supplementItem.post {
                val textWidth = supplementItem.width
                val screenWidth = context.getScreenWidth()
                val thumbWidth = getSupplementThumbWidth()
                // Example: screen 1080, text width 700, translation 40 gives room 420, so a
                // 400-wide thumb is shown. The first row alone decides for all thumbnails.
                if (thumbWidth <= screenWidth - textWidth + context.resources.getDimension(R.dimen.edition_thumb_translation)) {
                    viewHolder.containerView.findViewById<FrameLayout>(R.id.ieSupplementsImagesContainer).subViews.forEach {
                        it.visibility = View.VISIBLE
                        it.findViewById<View>(R.id.stOfflineOverlayView).visibility = if(isOffline) View.VISIBLE else View.GONE
                    }
                }
            }
        }
    }

    private fun setViewTopOffset(supplementItem: View, topOffset: Float) {
        (supplementItem.layoutParams as FrameLayout.LayoutParams).apply {
            topMargin = topOffset.toInt()
            supplementItem.layoutParams = this
        }
    }

    fun addSupplementItem(topOffset: Float, viewHolder: ViewHolder, suppRefEdition: SupplementPair) {
        val layoutInflater = LayoutInflater.from(context)
        // Passing the container with attachToRoot false creates the container's layout params
        // without attaching; addView attaches later.
        val rootView = layoutInflater.inflate(R.layout.supplement_item,
            viewHolder.containerView.findViewById(R.id.ieSupplementsItemsContainer),
            false)
        rootView.setOnClickListener{
            listener.onSupplementExpandClick(suppRefEdition)
        }
        setViewTopOffset(rootView, topOffset)
        viewHolder.containerView.findViewById<FrameLayout>(R.id.ieSupplementsItemsContainer).addView(rootView)
    }

    fun addSupplementImage(topOffset: Float, viewHolder: ViewHolder, suppRefEdition: SupplementPair) {
        val layoutInflater = LayoutInflater.from(context)
        val rootView = layoutInflater.inflate(R.layout.supplement_thumb,
            viewHolder.containerView.findViewById(R.id.ieSupplementsImagesContainer),
            false)
        // Hidden until setSupplementsThumbsVisibility decides that thumbnails fit.
        rootView.visibility = View.GONE
        setViewTopOffset(rootView, topOffset)
        viewHolder.containerView.findViewById<FrameLayout>(R.id.ieSupplementsImagesContainer).addView(rootView)
        rootView.setOnClickListener{
            listener.onSupplementExpandClick(suppRefEdition)
        }
        val supplementImageView = rootView.findViewById<ImageView>(R.id.stImageView)
        supplementImageView.loadImageWithPlaceHolder(suppRefEdition.refinedEdition?.pdfURL)
    }

    fun addSupplements(viewHolder: ViewHolder, isOffline : Boolean) {
        // Clearing first stops a rebound view holder from piling up rows from an earlier bind.
        viewHolder.containerView.findViewById<FrameLayout>(R.id.ieSupplementsImagesContainer).removeAllViews()
        viewHolder.containerView.findViewById<FrameLayout>(R.id.ieSupplementsItemsContainer).removeAllViews()

        var topOffset = 0f
        var textViewTopOffset = 0f
        edition.supplements.forEach {
            val refinedEdition = it.refinedEdition
            // Only supplements that belong to this edition, not the edition itself
            if (refinedEdition == null || refinedEdition.editionId == edition.editionId || !(refinedEdition.parentEditionId == edition.editionId )) return@forEach
            addSupplementImage(topOffset, viewHolder, it)
            addSupplementItem(textViewTopOffset, viewHolder, it)
            // Thumbnails advance by half their height, so they overlap, while text rows advance by
            // their full height. Example: image height 100, text height 40 puts the third
            // thumbnail at 100 and its row at 80.
            topOffset += context.resources.getDimension(R.dimen.supplement_image_height) / 2
            textViewTopOffset += context.resources.getDimension(R.dimen.supplement_item_text_height)
        }

        setSupplementsThumbsVisibility(viewHolder, isOffline)
    }

    fun bind(context: Context) {
        this.context = context
    }

    /**
     * The header name comes from the first supplement pair; with an empty list the TextView keeps
     * its old text.
     */
    fun setSupplementViews(viewHolder: ViewHolder) {
        viewHolder.containerView.findViewById<Button>(R.id.ieCloseSupplementButton).setOnClickListener {
            listener.onSupplementCollapseClick(edition)
        }

        edition.supplements.takeIf(List<SupplementPair>::isNotEmpty)?.first()?.let {
            viewHolder.containerView.findViewById<TextView>(R.id.ieSupplementName).text =
                    it.supplement.getName(context)
        }
    }
}
