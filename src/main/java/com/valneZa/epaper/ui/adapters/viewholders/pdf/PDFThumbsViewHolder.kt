/*
 * Renders one PDF page thumbnail inside a RecyclerView list. onBind first sets the item width from
 * the page's aspect ratio. It then loads the thumbnail image and styles the page-number label and
 * the overlay, depending on whether the bound position equals the model's currentPageNumber.
 * Clicks on the image and on the whole item pass the bound position to the optional
 * clickItemListener.
 */
package com.valneZa.epaper.ui.adapters.viewholders.pdf

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.valneZa.epaper.config.model.EditionFallbackAspectRatio
import com.valneZa.epaper.data.models.local.ThumbsModel
import com.valneZa.epaper.misc.extensions.widget.loadLocalImage
import com.valneZa.h24.epaper.R

import kotlinx.android.extensions.LayoutContainer

class PDFThumbsViewHolder(
    override val containerView: View,
    private var clickItemListener: ((Int) -> Unit)? = null
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    var context: Context = containerView.context

    /**
     * The height is read once, in pixels, and the item width is derived from it.
     */
    private val thumbHeight = context.resources.getDimension(R.dimen.thumb_height)
    private fun displayPDFForPosition(thumbsModel: ThumbsModel, position: Int) {
        // Loading the image and attaching its listener are posted to the view's message queue, so
        // they run after the current bind returns, using the position captured now.
        containerView.findViewById<ImageView>(R.id.itPDFImageView).post {
            containerView.findViewById<ImageView>(R.id.itPDFImageView).loadLocalImage(thumbsModel.thumbPath)
            containerView.findViewById<ImageView>(R.id.itPDFImageView).setOnClickListener {
                onItemClicked(position)
            }
        }
    }

    fun onItemClicked(position: Int) {
        clickItemListener?. invoke (position)
    }

    private fun setCurrentPageText(currentPosition: Int) {
        with(containerView.findViewById<TextView>(R.id.itPageNumberTexView)) {
            text = String.format(
                this@PDFThumbsViewHolder.context.getString(R.string.PageNumber),
                getCurrentPageNumber(currentPosition)
            )
            typeface = ResourcesCompat.getFont(this@PDFThumbsViewHolder.context, R.font.sspro_bold)
        }

        containerView.findViewById<TextView>(R.id.itPageNumberTexView).setTextColor(
            ContextCompat.getColor(
                context,
                R.color.base_color
            )
        )
    }

    private fun updateViewWidthIfNeeded(thumbsModel: ThumbsModel) {
        // Without an aspect ratio the width is left as it was, which may be the width from an
        // earlier bind of this recycled view.
        val imageAspectRatio = thumbsModel.imageAspectRatio?.toFloat() ?: return

        // Ratios outside the allowed range are ignored in the same way, so the item keeps its
        // previous width.
        if (imageAspectRatio < EditionFallbackAspectRatio.MIN_POSSIBLE_ASPECT_RATIO ||
            imageAspectRatio > EditionFallbackAspectRatio.MAX_POSSIBLE_ASPECT_RATIO
        ) {
            return
        }

        val layoutParams = itemView.layoutParams
        // The ratio is height over width. For example, a thumbHeight of 300 px and a ratio of 1.5
        // give a width of 200 px.
        val currentWidth = (thumbHeight / imageAspectRatio).toInt()

        if (currentWidth != layoutParams.width) {
            layoutParams.width = currentWidth
        }
    }

    fun onBind(position: Int, thumbsModel: ThumbsModel) {
        updateViewWidthIfNeeded(thumbsModel)
        displayPDFForPosition(thumbsModel, position)
        // The adapter position is compared directly with currentPageNumber. Only that one item
        // gets the bold, base-coloured label; all others get the regular grey style.
        if (position == thumbsModel.currentPageNumber) {
            setCurrentPageText(position)
        } else {
            containerView.findViewById<TextView>(R.id.itPageNumberTexView).text =
                (getCurrentPageNumber(position)).toString()
            containerView.findViewById<TextView>(R.id.itPageNumberTexView).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.grey_73
                )
            )
            containerView.findViewById<TextView>(R.id.itPageNumberTexView).typeface =
                ResourcesCompat.getFont(context, R.font.sspro_regular)
        }

        // The current page gets a border, all others a dark semi-transparent overlay
        if (thumbsModel.currentPageNumber == position) {
            containerView.findViewById<View>(R.id.itPDFSemiTransparentOverlay).setBackgroundResource((R.drawable.default_color_borders))
        } else {
            containerView.findViewById<View>(R.id.itPDFSemiTransparentOverlay).setBackgroundColor(Color.parseColor("#80000000"))
        }
        // The whole item forwards clicks with the same position as the image does.
        containerView.setOnClickListener {
            onItemClicked(position)
        }
    }

    // Page numbers shown to the user are 1-based
    private fun getCurrentPageNumber(currentPosition: Int): Int {
        return currentPosition + 1
    }
}
