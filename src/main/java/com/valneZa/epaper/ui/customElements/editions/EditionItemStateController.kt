/*
 * Drives the on-screen state of one edition row in a Groupie list. When a view holder is bound, it
 * sizes the cover image from the edition's aspect ratio, starts bitmap loading, and styles the
 * action button and the loading and offline overlays from the edition status. Supplement rows and
 * the supplements list are handed to EditionItemSupplementsController, and image overlays to
 * EditionImageStateController. The last bound holder is kept so a later change to the edition's
 * supplements can redraw that row. Context comes from the bound holder, so every styling path
 * depends on viewHolderBound having run first.
 */
package com.valneZa.epaper.ui.customElements.editions

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.valneZa.epaper.config.model.EditionFallbackAspectRatio
import com.valneZa.epaper.config.model.RefinedEditionStatus
import com.valneZa.epaper.data.models.interfaces.ValueChangeListener
import com.valneZa.epaper.data.models.local.RefinedLightEdition
import com.valneZa.epaper.data.models.local.SupplementPair
import com.valneZa.epaper.misc.extensions.toVisibility
import com.valneZa.epaper.misc.extensions.android.getColorCompat
import com.valneZa.epaper.misc.extensions.android.tint
import com.valneZa.epaper.misc.extensions.model.isSupplement
import com.valneZa.epaper.misc.extensions.widget.directBitmapLoading
import com.valneZa.epaper.misc.extensions.widget.resetDirectBitmapLoading
import com.valneZa.epaper.misc.extensions.widget.setLastPartBoldText
import com.valneZa.epaper.ui.adapters.items.edition.EditionItemListener
import com.valneZa.h24.epaper.R
import com.xwray.groupie.kotlinandroidextensions.ViewHolder

/**
 * The supplements controller and the supplements change listener are both built from the edition
 * passed in here.
 */
class EditionItemStateController(
    var edition: RefinedLightEdition,
    listener: EditionItemListener,
    private val imageStateController: EditionImageStateController
) {
    /**
     * Assigned only in viewHolderBound, so any styling call made before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    var supplementsController: EditionItemSupplementsController

    /**
     * Null whenever no row is shown. It is set by viewHolderBound and cleared only when
     * unbindViewHolder receives this same holder.
     */
    var currentViewHolder: ViewHolder? = null

    init {
        supplementsController = EditionItemSupplementsController(listener, edition)

        // A change that arrives while nothing is bound is dropped here. The next bind still shows
        // the supplements because viewHolderBound ends with addSupplements.
        edition.supplementsChangeListener = object: ValueChangeListener<List<SupplementPair>> {
            override fun onValueChanged(value: List<SupplementPair>) {
                this@EditionItemStateController.currentViewHolder?.let { holder ->
                    supplementsController.addSupplements(holder, ifOfflineStatus())
                }
            }
        }
    }

    /**
     * let is called without ?., so a null ratio still reaches the lambda and is replaced. Both
     * bounds are inclusive, and a null or out-of-range value yields DEFAULT_ASPECT_RATIO_VALUE.
     */
    private fun getAspectRatio(): Float =
        edition.previewAspectRatio?.toFloat()
            .let { ratio ->
                if (ratio != null
                    && ratio >= EditionFallbackAspectRatio.MIN_POSSIBLE_ASPECT_RATIO
                    && ratio <= EditionFallbackAspectRatio.MAX_POSSIBLE_ASPECT_RATIO) ratio else DEFAULT_ASPECT_RATIO_VALUE
            }

    private fun ifOfflineStatus() =
        edition.editionStatus == RefinedEditionStatus.OFFLINE

    /**
     * Runs for both supplement and regular rows. The cancel container and progress bar appear for
     * the three loading statuses. The open button container is INVISIBLE rather than GONE
     * otherwise, so it keeps its space.
     */
    private fun setActionButtonBaseOnStatus(status: Int, holder: ViewHolder) {
        updateOfflineModeItems(holder)
        setupLoadingViewState(holder, (status == RefinedEditionStatus.LOADING
            || status == RefinedEditionStatus.LOADING_POSSIBLE_TO_OPEN
            || status == RefinedEditionStatus.LOADING_QUEUED
            ).toVisibility())
        holder.containerView.findViewById<FrameLayout>(R.id.ieOpenButtonContainer).visibility =
        if (status == RefinedEditionStatus.LOADING_POSSIBLE_TO_OPEN) FrameLayout.VISIBLE else FrameLayout.INVISIBLE
        // OFFLINE returns before the font is set, so the button text keeps whichever typeface the
        // recycled view last had.
        if (status == RefinedEditionStatus.OFFLINE) return
        // Only NOT_LOADED and BUY get the bold font; every other status reaching this point gets
        // the regular one.
        if (status == RefinedEditionStatus.NOT_LOADED || status == RefinedEditionStatus.BUY) {
            holder.containerView.findViewById<TextView>(R.id.bwrButtonTextView).typeface = ResourcesCompat.getFont(context, R.font.sspro_bold)
        } else
            holder.containerView.findViewById<TextView>(R.id.bwrButtonTextView).typeface = ResourcesCompat.getFont(context, R.font.sspro_regular)

    }

    /**
     * Throws ClassCastException if the action button's background is not a GradientDrawable. The
     * same resolved colour tints the icon, the stroke and the text, so they always match.
     */
    private fun setButtonStyle(@ColorRes color: Int, @StringRes text: Int, imageResource: Int?, holder: ViewHolder) {
        val actionButton = holder.containerView.findViewById<View>(R.id.ieActionButton)
        val buttonDrawable = actionButton.background as GradientDrawable
        val buttonColor = ContextCompat.getColor(context, color)
        if (imageResource != null) {
            holder.containerView.findViewById<FrameLayout>(R.id.bwrImagesContainer).visibility = View.VISIBLE
            holder.containerView.findViewById<ImageView>(R.id.bwrButtonIcon).visibility = View.VISIBLE
            holder.containerView.findViewById<ProgressBar>(R.id.bwrProgressBar).visibility = View.GONE
            val loadedImage = ResourcesCompat.getDrawable(context.resources, imageResource, null)
            loadedImage?.tint(buttonColor)
            holder.containerView.findViewById<ImageView>(R.id.bwrButtonIcon).setImageDrawable(loadedImage)
        } else {
            // Hiding the whole container also hides the progress bar inside it, so callers that
            // need the spinner must show the container again afterwards.
            holder.containerView.findViewById<FrameLayout>(R.id.bwrImagesContainer).visibility = View.GONE
        }
        holder.containerView.findViewById<TextView>(R.id.bwrButtonTextView).setText(text)
        buttonDrawable.setStroke(context.resources.getDimensionPixelSize(R.dimen.stroke_width), buttonColor)
        holder.containerView.findViewById<TextView>(R.id.bwrButtonTextView).setTextColor(buttonColor)
    }

    /**
     * Updates view appearance based on the edition status
     */
    private fun setButtonsStyle(editionStatus: Int, holder: ViewHolder) {
        // Statuses not covered by any branch leave the previous styling in place, which on a
        // recycled holder may belong to another edition.
        if (editionStatus == RefinedEditionStatus.LOADING_POSSIBLE_TO_OPEN
            || editionStatus == RefinedEditionStatus.LOADING
            || editionStatus == RefinedEditionStatus.LOADING_QUEUED) {
            // The null icon makes setButtonStyle hide the images container. The lines below must
            // therefore run after it, bringing the container back with the spinner in place of the
            // icon.
            setButtonStyle(R.color.gray_5c, if (editionStatus == RefinedEditionStatus.LOADING_QUEUED) R.string.Queued else R.string.Download, null, holder)
            holder.containerView.findViewById<ProgressBar>(R.id.bwrProgressBar).visibility = View.VISIBLE
            holder.containerView.findViewById<ImageView>(R.id.bwrButtonIcon).visibility = View.GONE
            holder.containerView.findViewById<FrameLayout>(R.id.bwrImagesContainer).visibility = View.VISIBLE
        } else if (editionStatus == RefinedEditionStatus.OFFLINE) {
            setButtonStyle(R.color.orange, R.string.Offline, R.drawable.ic_report_problem_white_18dp, holder)
        } else if (editionStatus == RefinedEditionStatus.NOT_LOADED) {
            setButtonStyle(R.color.base_color, R.string.Download, null, holder)
        } else if (editionStatus == RefinedEditionStatus.LOADED) {
            setButtonStyle(R.color.green_light, R.string.Downloaded, R.drawable.ic_done_white_24dp, holder)
        } else if (editionStatus == RefinedEditionStatus.BUY) {
            setButtonStyle(R.color.base_color, R.string.Purchase, null, holder)
        }
    }

    /**
     * Shows the edition update time, split into the date and the rest of the text
     */
    private fun setEditionDate(viewHolder: ViewHolder) {
        // Splitting "A B C" gives dateString "A" and firstPart " B C", with a leading space added
        // before each later piece. A null updatedTime leaves the text view untouched.
        val editionDateSplit = edition.updatedTime?.split(" ")
        var dateString: String? = null
        var firstPart = ""
        if (editionDateSplit != null) {
            dateString = editionDateSplit[0]
            editionDateSplit.forEachIndexed { index, string ->
                if (index != 0) firstPart += " $string"
            }
        }
        if (dateString != null) {
            viewHolder.containerView.findViewById<TextView>(R.id.ieEditionUpdateTime).setLastPartBoldText(dateString, firstPart)
        }
    }

    /**
     * Sets edition item image size
     */
    private fun setEditionImageSize(viewHolder: ViewHolder) {
        // "H,1:r" makes ConstraintLayout derive height from width as width × r, so r = 1.5 on a
        // 200 px wide card gives 300 px. The string comparison skips rebuilding constraints when
        // the ratio is already applied. This requires itemView to be a ConstraintLayout.
        val newAspectRatioString = "H,1:${getAspectRatio()}"
        if ((viewHolder.containerView.findViewById<CardView>(R.id.ieEditionImageContainer).layoutParams as ConstraintLayout.LayoutParams).dimensionRatio != newAspectRatioString) {
            val rowRoot = viewHolder.itemView as ConstraintLayout
            val constraintSet = ConstraintSet()
            constraintSet.clone(rowRoot)
            constraintSet.setDimensionRatio(viewHolder.containerView.findViewById<CardView>(R.id.ieEditionImageContainer).id, newAspectRatioString)
            constraintSet.applyTo(rowRoot)
        }
    }

    private fun setupBackgroundColor(holder: ViewHolder) {
        // Set on every bind because recycled holders would otherwise keep the background colour of
        // the previous edition.
        val backgroundRes = if (edition.isSupplement()) R.color.supplement_background_color else R.color.transparent
        holder.itemView.setBackgroundColor(context.getColorCompat(backgroundRes))
    }

    private fun setupControlsVisibility(holder: ViewHolder) {
        // For supplements the action button is INVISIBLE rather than GONE, so it keeps its layout
        // space while the date is removed.
        if (edition.isSupplement()) {
            holder.containerView.findViewById<Button>(R.id.ieCloseSupplementButton).visibility = View.VISIBLE
            holder.containerView.findViewById<TextView>(R.id.ieSupplementName).visibility = View.VISIBLE
            holder.containerView.findViewById<TextView>(R.id.ieEditionUpdateTime).visibility = View.GONE
            holder.containerView.findViewById<View>(R.id.ieActionButton).visibility = View.INVISIBLE
        } else {
            holder.containerView.findViewById<TextView>(R.id.ieEditionUpdateTime).visibility = View.VISIBLE
            holder.containerView.findViewById<View>(R.id.ieActionButton).visibility = View.VISIBLE
            holder.containerView.findViewById<Button>(R.id.ieCloseSupplementButton).visibility = View.GONE
            holder.containerView.findViewById<TextView>(R.id.ieSupplementName).visibility = View.GONE
        }
    }

    /**
     * A holder that is not the current one is ignored. The image view's direct bitmap loading is
     * reset before the reference is dropped.
     */
    fun unbindViewHolder(holder: ViewHolder) {
        if (holder == currentViewHolder) {
            currentViewHolder?.containerView?.findViewById<ImageView>(R.id.ieEditionImageView)?.resetDirectBitmapLoading()
            currentViewHolder = null
        }
    }

    /**
     * visibilityStatus is whatever toVisibility produced. The cancel container and the progress
     * bar always share it.
     */
    private fun setupLoadingViewState(viewHolder: ViewHolder,
                                      visibilityStatus: Int) {
        viewHolder.containerView.findViewById<LinearLayout>(R.id.ieCancelContainer).visibility = visibilityStatus
        viewHolder.containerView.findViewById<ProgressBar>(R.id.ieLoadingProgressBar).visibility = visibilityStatus
    }

    /**
     * Public so the offline texts and overlay can be refreshed without a full rebind. It reads
     * context, so it must not be called before viewHolderBound.
     */
    fun updateOfflineModeItems(viewHolder: ViewHolder) {
        // Offline rows reuse the cancel container to show an alert with an OK button, and the
        // image loading controls are hidden.
        if (ifOfflineStatus()) {
            viewHolder.containerView.findViewById<TextView>(R.id.ieCancelContainerTextView).text = context.getString(R.string.OfflineAlert)
            viewHolder.containerView.findViewById<TextView>(R.id.ieCancelContainerButton).text = context.getString(R.string.OK)
            imageStateController.setImageLoadingControlsVisibility(viewHolder, false)
            viewHolder.containerView.findViewById<FrameLayout>(R.id.ieOfflineOverlayView).visibility = View.VISIBLE
        } else {
            // Queued and other loading states share the same container and differ only in its
            // message text.
            if (edition.editionStatus == RefinedEditionStatus.LOADING_QUEUED) {
                viewHolder.containerView.findViewById<TextView>(R.id.ieCancelContainerTextView).text = context.getString(R.string.Edition_Queued_Text)
            } else {
                viewHolder.containerView.findViewById<TextView>(R.id.ieCancelContainerTextView).text = context.getString(R.string.Edition_Loading_Text)
            }
            viewHolder.containerView.findViewById<TextView>(R.id.ieCancelContainerButton).text = context.getString(R.string.Cancel)
            imageStateController.setDemoImageContainerVisibility(viewHolder, false)
            viewHolder.containerView.findViewById<FrameLayout>(R.id.ieOfflineOverlayView).visibility = View.GONE
        }
    }

    /**
     * The holder and context are stored before any step that reads context.
     * setupControlsVisibility comes earlier only because it needs neither.
     */
    fun viewHolderBound(viewHolder: ViewHolder) {
        setupControlsVisibility(viewHolder)
        currentViewHolder = viewHolder
        context = viewHolder.itemView.context
        supplementsController.bind(context)
        setEditionImageSize(viewHolder)
        viewHolder.containerView.findViewById<ImageView>(R.id.ieEditionImageView).directBitmapLoading(edition.pdfURL)
        setupBackgroundColor(viewHolder)
        // Supplements skip the date and button styling because their update time is GONE and their
        // action button INVISIBLE.
        if (edition.isSupplement()) {
            supplementsController.setSupplementViews(viewHolder)
        } else {
            setEditionDate(viewHolder)
            setButtonsStyle(edition.editionStatus, viewHolder)
        }
        setActionButtonBaseOnStatus(edition.editionStatus, viewHolder)
        // Runs last, passing the offline flag, so the supplements list reflects the status that
        // was just applied.
        supplementsController.addSupplements(viewHolder, ifOfflineStatus())
    }

    companion object {
        /**
         * Fallback used by getAspectRatio whenever the edition gives no ratio or one outside the
         * allowed range.
         */
        private const val DEFAULT_ASPECT_RATIO_VALUE = 1.4830971f

    }
}
