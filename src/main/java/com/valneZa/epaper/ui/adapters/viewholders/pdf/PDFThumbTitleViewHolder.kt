/*
 * Binds a thumbnail strip title cell. It sets the header text, sizes the cell to span the model's
 * thumbnails, and shows the selected title in bold. The thumbnail width worked out from the aspect
 * ratio is written back into the model as itemWidth.
 */
package com.valneZa.epaper.ui.adapters.viewholders.pdf

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.valneZa.epaper.config.model.EditionFallbackAspectRatio
import com.valneZa.epaper.data.models.local.ThumbTitleModel
import com.valneZa.h24.epaper.R

import kotlinx.android.extensions.LayoutContainer

class PDFThumbTitleViewHolder(override val containerView: View)
    : RecyclerView.ViewHolder(containerView), LayoutContainer {

    var context: Context = containerView.context

    private val thumbSmallSpacing = context.resources.getDimension(R.dimen.thumb_small_spacing)

    /**
     * Kept across binds, so a model without a valid ratio reuses the width from the previous bind.
     */
    private var thumbWidth = context.resources.getDimension(R.dimen.thumb_item_width)
    private val thumbHeight = context.resources.getDimension(R.dimen.thumb_height)

    /**
     * A ratio that is null or outside the allowed range leaves thumbWidth unchanged. Otherwise
     * width is height divided by ratio, for example 200 px / 0.8 = 250 px.
     */
    private fun updateViewWidthIfNeeded(thumbsModel: ThumbTitleModel) {
        thumbsModel.imageAspectRatio?.toFloat()?.let { aspectRatio ->
            if (aspectRatio < EditionFallbackAspectRatio.MIN_POSSIBLE_ASPECT_RATIO
                    || aspectRatio > EditionFallbackAspectRatio.MAX_POSSIBLE_ASPECT_RATIO)
                return

            itemView.layoutParams.apply {
                thumbWidth = thumbHeight / aspectRatio
            }
        }
    }

    fun onBind(position: Int, thumbsModel: ThumbTitleModel) {
        containerView.findViewById<TextView>(R.id.ittHeaderTextView).text = thumbsModel.title


        updateViewWidthIfNeeded(thumbsModel)

        itemView.layoutParams.apply {
            thumbsModel.apply {
                itemWidth = thumbWidth
            }
            // Truncated thumbWidth times count, plus two spacings per gap. For example, 250 × 3 +
            // 2 × 2 × 4 = 766 px, and a single element adds no spacing.
            width = ((thumbWidth * thumbsModel.countOfElements).toInt() + (thumbsModel.countOfElements - 1) * 2 * thumbSmallSpacing).toInt()

            // Assigning the params back makes the view request a layout with the new width.
            itemView.layoutParams = this
        }

        if (thumbsModel.isSelected)
            containerView.findViewById<TextView>(R.id.ittHeaderTextView).typeface = ResourcesCompat.getFont(context, R.font.sspro_bold)
        else
            containerView.findViewById<TextView>(R.id.ittHeaderTextView).typeface = ResourcesCompat.getFont(context, R.font.sspro_regular)

    }
}
