/*
 * Keeps an edition's list row in step with its download state by toggling the demo container, the
 * cancel controls and the offline overlay tint. It owns an EditionItemAnmationHandler that it
 * registers as the edition's progress listener at construction. setupCurrentViewHolder hands that
 * handler the row's progress bar, and unbindViewHolder takes it away again.
 */
package com.valneZa.epaper.ui.customElements.editions

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.valneZa.epaper.config.model.RefinedEditionStatus
import com.valneZa.epaper.data.models.local.RefinedLightEdition
import com.valneZa.h24.epaper.R
import com.xwray.groupie.kotlinandroidextensions.ViewHolder

class EditionImageStateController(var edition: RefinedLightEdition) {
    private var editionItemAnmationHandler = EditionItemAnmationHandler(edition)
    var currentViewHolder: ViewHolder? = null

    init {
        edition.progressChangeListener = editionItemAnmationHandler
    }

    fun setDemoImageContainerVisibility(viewHolder: ViewHolder, isOfflineTextVisible: Boolean) {
        // Hidden for non-demo editions, while loading or queued, or when offline text is shown; a
        // demo edition in any other status with no offline text shows the container.
        val visibility = if (!edition.isDemoEdition || edition.editionStatus == RefinedEditionStatus.LOADING ||
            edition.editionStatus == RefinedEditionStatus.LOADING_POSSIBLE_TO_OPEN ||
            edition.editionStatus == RefinedEditionStatus.LOADING_QUEUED ||
            isOfflineTextVisible) View.GONE else View.VISIBLE
        viewHolder.containerView.findViewById<FrameLayout>(R.id.ieDemoImageContainer).visibility = visibility

    }

    fun setImageLoadingControlsVisibility(viewHolder: ViewHolder, isOfflineTextVisible: Boolean) {
        // With offline text visible, the cancel container appears and the overlay gets the
        // transparent_black_B3 tint; otherwise the overlay uses white_transparency.
        val color = if (isOfflineTextVisible) R.color.transparent_black_B3 else R.color.white_transparency
        val visibility = if (isOfflineTextVisible) View.VISIBLE else View.GONE
        viewHolder.containerView.findViewById<LinearLayout>(R.id.ieCancelContainer).visibility = visibility
        viewHolder.containerView.findViewById<FrameLayout>(R.id.ieOfflineOverlayView).setBackgroundResource(color)
        setDemoImageContainerVisibility(viewHolder, isOfflineTextVisible)
    }


    fun setupCurrentViewHolder(viewHolder: ViewHolder) {
        currentViewHolder = viewHolder
        editionItemAnmationHandler.progressBar = viewHolder.containerView.findViewById<ProgressBar>(R.id.ieLoadingProgressBar)
        // Sets the current progress at once without animation, so a freshly bound row shows the
        // right fill before the next update.
        viewHolder.containerView.findViewById<ProgressBar>(R.id.ieLoadingProgressBar).progress = editionItemAnmationHandler.convertProgress(edition.progress)
    }

    fun unbindViewHolder(viewHolder: ViewHolder) {
        // Clears only the holder last bound here; a holder already bound to another controller is
        // left alone.
        if (viewHolder == currentViewHolder) {
            editionItemAnmationHandler.cancelAnimation()
            currentViewHolder?.containerView?.findViewById<ProgressBar>(R.id.ieLoadingProgressBar)?.visibility = View.GONE
            currentViewHolder = null
            editionItemAnmationHandler.progressBar = null
        }
    }
}
