/*
 * Opens one edition chosen by region and date, with an optional page and article to jump to.
 * loadEditionById stores the target, shows a progress dialog and asks editionsLoadManager for
 * matching editions. It then acts on the first result's status: LOADED reads the cached page model
 * and opens details, BUY opens the purchase page, and NOT_LOADED starts a download. For a
 * download, ControllerEditionsLoaderListener later calls openEditionDetails. After a purchase,
 * purchaseListener refreshes the status and opens the edition once it is loaded. onDestroy must
 * run to unregister both listeners.
 */
package com.valneZa.epaper.domain.dynamiclinks

import android.app.Activity

import ch.tcs.android.di.scope.ActivityScope

import com.valneZa.epaper.config.model.RefinedEditionStatus
import com.valneZa.epaper.data.models.local.RefinedLightEdition
import com.valneZa.epaper.data.models.local.RegionModel
import com.valneZa.epaper.data.models.network.PagesModel
import com.valneZa.epaper.domain.editions.EditionLoadMangerListener
import com.valneZa.epaper.domain.editions.EditionsLoadManager
import com.valneZa.epaper.domain.editions.RefinedEditionsWrapper
import com.valneZa.epaper.domain.editions.loading.EditionsDownloadManager
import com.valneZa.epaper.misc.helpers.L
import com.valneZa.epaper.misc.utils.DialogUtils
import com.valneZa.epaper.ui.navigators.EditionNavigator

import java.util.Date

import javax.inject.Inject

@ActivityScope
class SingleEditionLoadingController @Inject constructor(
    internal val activity: Activity,
    private val editionsLoadManager: EditionsLoadManager,
    internal val editionNavigator: EditionNavigator,
    private val refinedEditionsWrapper: RefinedEditionsWrapper,
    private val editionsLoader: EditionsDownloadManager,
    internal val dialogUtils: DialogUtils,
) {

    /**
     * page and articleId are passed as they are to openDetailsPageModel, so null opens the edition
     * without a specific target.
     */
    data class DynamicLinkEdition(
        val regionId: String,
        val date: Date,
        var page: String? = null,
        var articleId: String? = null
    )

    /**
     * Holds the first edition of the latest search result. Both listeners compare incoming edition
     * ids against it, and it stays null until a non-empty result arrives.
     */
    var currentLightEdition: RefinedLightEdition? = null
    /**
     * This one instance is kept so that onDestroy removes the same object that downloadEdition
     * registered.
     */
    private val editionsLoaderListener = ControllerEditionsLoaderListener(this)
    var dynamicLinkEdition: DynamicLinkEdition? = null

    private fun downloadEdition(refinedEdition: RefinedLightEdition) {
        // Skips an edition that is already downloading or queued, so no second download or
        // listener registration is made for it.
        if (refinedEdition.editionStatus != RefinedEditionStatus.LOADING &&
            refinedEdition.editionStatus != RefinedEditionStatus.LOADING_QUEUED
        ) {
            editionsLoader.setEditionsListenerWithItems(listOf(refinedEdition), editionsLoaderListener)
            editionsLoader.downloadEdition(refinedEdition)
        }
    }

    private fun handleLoadedEdition(latestEditions: List<RefinedLightEdition>?) {
        // A null or empty result only closes the progress dialog, and only element 0 is used.
        if (latestEditions?.isNotEmpty() == true) {
            val edition = latestEditions[0]
            setCurrentEdition(edition)
            L.d("SELC current edition is " + edition.editionId + " " + edition.editionStatus + " ")
            if (edition.editionStatus == RefinedEditionStatus.LOADED) {
                // The early return skips the trailing log; the progress dialog stays open until
                // openEditionDetails hides it.
                loadPageModelForEdition(edition)
                return
            } else if (edition.editionStatus == RefinedEditionStatus.BUY) {
                dialogUtils.hideProgressDialog()
                editionNavigator.openPurchasePageModel(edition)
            } else if (edition.editionStatus == RefinedEditionStatus.NOT_LOADED) {
                // The progress dialog stays visible here until the loader listener reports a load,
                // a missing document or an error.
                downloadEdition(edition)
            } else if (edition.editionStatus == RefinedEditionStatus.LOADING ||
                edition.editionStatus == RefinedEditionStatus.LOADING_QUEUED
            ) {
                // Already downloading or queued: the screen that asked for the download opens it.
                dialogUtils.hideProgressDialog()
            }
            L.d("refinedLightEdition $edition")
        } else {
            dialogUtils.hideProgressDialog()
        }
    }

    private fun loadPageModelForEdition(refinedLightEdition: RefinedLightEdition) {
        L.d("SELC load page model for " + refinedLightEdition.editionId)
        // The callback's pageModel is passed on unchanged, so a null model still reaches
        // openDetailsPageModel.
        editionsLoader.loadCachedPageModel(refinedLightEdition, true) { pageModel ->
            openEditionDetails(pageModel, refinedLightEdition)
        }
    }

    internal fun openEditionDetails(currentPageModel: PagesModel?, refinedLightEdition: RefinedLightEdition) {
        L.d("SELC open details for " + refinedLightEdition.editionId)
        dialogUtils.hideProgressDialog()
        editionNavigator.openDetailsPageModel(currentPageModel,
            refinedLightEdition, dynamicLinkEdition?.page, dynamicLinkEdition?.articleId)
    }

    /**
     * Receives every purchased edition id and acts only on the current edition. The status is read
     * again from currentLightEdition after updateEditionStatus, and a page model is loaded only
     * when that status is LOADED.
     */
    private val purchaseListener : (editionId : String) -> Unit = { editionId ->
        if(editionId == currentLightEdition?.editionId && currentLightEdition != null){
            refinedEditionsWrapper.updateEditionStatus(currentLightEdition!!)
            if(currentLightEdition!!.editionStatus == RefinedEditionStatus.LOADED) {
                loadPageModelForEdition(currentLightEdition!!)
            }
        }
    }
    private fun setCurrentEdition(refinedLightEdition: RefinedLightEdition) {
        currentLightEdition = refinedLightEdition
        // The listener is registered each time an edition becomes current, not only once per
        // controller.
        editionNavigator.addEditionPurchasedListener(purchaseListener)
    }

    fun loadEditionById(dynamicLinkEdition: DynamicLinkEdition) {
        this.dynamicLinkEdition = dynamicLinkEdition
        dialogUtils.showProgressDialog(false)
        L.d("SELC Load edition by Id ")
        // onRegionsLoaded just defers to the interface default, and the isCached flag is ignored,
        // so every delivery of editions goes through handleLoadedEdition.
        editionsLoadManager.init(object : EditionLoadMangerListener {
            override fun onRegionsLoaded(regions: List<RegionModel>) {
                super.onRegionsLoaded(regions)
            }

            override fun onEditionsLoaded(latestEditions: List<RefinedLightEdition>?, isCached: Boolean) {
                super.onEditionsLoaded(latestEditions, isCached)
                L.d("SELC editions loaded " + latestEditions?.size + " ")
                handleLoadedEdition(latestEditions)
            }
        })
        // Results arrive asynchronously through the listener passed to init, which must be set
        // before this request is made.
        editionsLoadManager.loadFindEditions(dynamicLinkEdition.regionId, dynamicLinkEdition.date, 1)
    }


    /**
     * Must be called when the owning screen ends, because both listeners hold a reference back to
     * this controller.
     */
    fun onDestroy() {
        editionsLoader.removeEditionsListener(editionsLoaderListener)
        editionNavigator.removeEditionPurchasedListener(purchaseListener)
    }
}
