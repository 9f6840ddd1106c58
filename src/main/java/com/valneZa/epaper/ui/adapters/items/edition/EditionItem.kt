/*
 * List row for one edition that hands its per-row view work to two controllers built once per
 * item: an image controller, and an item controller that also gets the listener and the image
 * controller. bind first gives the new view holder to both controllers, then wires the click
 * handlers. Each handler branches on the edition's status. For OFFLINE editions, taps only show or
 * hide the image loading controls; otherwise they are forwarded to the listener. unbind takes the
 * view holder back from both controllers so a recycled view is no longer driven by this item.
 */
package com.valneZa.epaper.ui.adapters.items.edition

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.valneZa.epaper.config.model.RefinedEditionStatus
import com.valneZa.epaper.data.models.local.RefinedLightEdition
import com.valneZa.epaper.misc.ui.groupie.UnbindableItem
import com.valneZa.epaper.ui.customElements.editions.EditionImageStateController
import com.valneZa.epaper.ui.customElements.editions.EditionItemStateController
import com.valneZa.h24.epaper.R
import com.xwray.groupie.kotlinandroidextensions.ViewHolder
import kotlinx.android.synthetic.main.item_edtion.view.*

open class EditionItem(var edition: RefinedLightEdition,
                  val listener: EditionItemListener) : UnbindableItem() {

    lateinit var context: Context

    private val imageStateController = EditionImageStateController(edition)
    private val editionItemStateController =
            EditionItemStateController(edition, listener, imageStateController)

    @SuppressLint("ClickableViewAccessibility")
    override fun getLayout() = R.layout.item_edtion
    // Stable id taken from the edition id, so the adapter can match this row across list updates;
    // two items for the same edition share an id.
    override fun getId() = edition.editionId.toLong()

    @SuppressLint("ClickableViewAccessibility")
    override fun bind(viewHolder: ViewHolder, position: Int) {
        editionItemStateController.viewHolderBound(viewHolder)
        imageStateController.setupCurrentViewHolder(viewHolder)
        viewHolder.containerView.ieCancelDownloadButtonContainer.setOnClickListener {
            // The status is read when the tap happens, not when the row is bound.
            if (edition.editionStatus == RefinedEditionStatus.OFFLINE) {
                imageStateController.setImageLoadingControlsVisibility(viewHolder, false)
            } else {
                // Detaches the image controller from this view holder before the cancel is
                // reported to the listener.
                imageStateController.unbindViewHolder(viewHolder)
                listener.onCancelButtonClick(edition)
            }
        }
        setOpenClickListener(viewHolder)
    }

    private fun setOpenClickListener(viewHolder: ViewHolder) {
        // One listener is shared by the action button and the edition image, so both taps behave
        // the same way.
        val onClickListener = View.OnClickListener {
            if (edition.editionStatus == RefinedEditionStatus.OFFLINE) {
                imageStateController.setImageLoadingControlsVisibility(viewHolder, true)
            } else {
                listener.onActionButtonClick(edition)
            }
        }
        viewHolder.containerView.ieActionButton.setOnClickListener(onClickListener)
        viewHolder.containerView.ieEditionImageView.setOnClickListener(onClickListener)
        // The open button always reaches the listener, whatever the edition's status.
        viewHolder.containerView.ieOpenButtonContainer.setOnClickListener { listener.onOpenButtonClick(edition) }
    }

    override fun unbind(holder: ViewHolder) {
        // The controllers are released in the reverse of the order bind set them up: image first,
        // then item.
        super.unbind(holder)
        imageStateController.unbindViewHolder(holder)
        editionItemStateController.unbindViewHolder(holder)
    }
}
