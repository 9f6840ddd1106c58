/*
 * Turns download events from the edition loader into UI steps for the
 * SingleEditionLoadingController that owns this listener. It uses the controller's dialogUtils,
 * activity and editionNavigator, and reads its currentLightEdition. The loaded and no-doc events
 * act only when their edition id matches that current edition. A successful load is handed back to
 * openEditionDetails on the main thread.
 */
package com.valneZa.epaper.domain.dynamiclinks

import android.os.Handler
import android.os.Looper

import com.valneZa.epaper.data.models.local.RefinedLightEdition
import com.valneZa.epaper.data.models.network.PagesModel
import com.valneZa.epaper.domain.editions.EditionsLoaderListener
import com.valneZa.epaper.misc.helpers.L
import com.valneZa.h24.epaper.R

// Reacts to download events of the edition the controller is currently opening.
class ControllerEditionsLoaderListener(val controller: SingleEditionLoadingController) : EditionsLoaderListener {

    /**
     * No edition id check is made here, so any reported error closes the progress dialog and shows
     * the format-error message.
     */
    override fun onEditionModelLoadingError(editionId: String) {
        L.d("SELC edition Loading error $editionId ")
        controller.dialogUtils.hideProgressDialog()
        controller.dialogUtils.showDialogWithOkButton(null, controller.activity.getString(R.string.WrongAPIResponseFormat))
    }

    override fun onEditionLoaded(pageModel: PagesModel?, refinedEdition: RefinedLightEdition) {
        // Ignores loads for other editions, and every load while no current edition is set yet.
        if (refinedEdition.editionId != controller.currentLightEdition?.editionId) return
        L.d("SELC edition Content loaded " + refinedEdition.editionId + " ")
        // Posting to the main looper runs the navigation on the UI thread, whatever thread
        // delivered the event.
        Handler(Looper.getMainLooper()).post({
            controller.openEditionDetails(pageModel, refinedEdition)
        })
    }

    override fun editionStatusChanged(editionId: String) {

    }

    override fun onNoDocAvailable(editionId: String) {
        L.d("SELC no doc available for edition " + editionId + " ")
        if (editionId == controller.currentLightEdition?.editionId) {
            controller.dialogUtils.hideProgressDialog()
            // The positive button sends the user to the purchase page for the edition the
            // controller holds when the button is tapped.
            controller.dialogUtils.dialogBuilderTwoButtons(null, controller.activity.getString(R.string.BuyAlert), true,
                {
                    controller.editionNavigator.openPurchasePageModel(controller.currentLightEdition)
                }, true)?.show()
        }
    }
}
