/*
 * Drives edition navigation for one activity: it opens the PDF reader for an edition's pages and
 * starts the purchase flow, then turns the purchase result into callbacks. openPurchasePageModel
 * starts PurchaseActivity under PURCHASE_ACTIVITY_REQUEST, and the host must forward its
 * onActivityResult here. When the result has DOWNLOAD_EDITION_ITEM, that handler may first open
 * RegisterActivity, then passes the edition id to every registered listener. Listeners sit in a
 * set until removed, so adding the same lambda twice keeps one entry.
 */
package com.valneZa.epaper.ui.navigators

import android.app.Activity
import android.content.Intent
import ch.tcs.android.di.scope.ActivityScope
import com.valneZa.epaper.data.models.local.PurchaseModel
import com.valneZa.epaper.data.models.local.RefinedLightEdition
import com.valneZa.epaper.data.models.network.PagesModel
import com.valneZa.epaper.misc.extensions.model.getName
import com.valneZa.epaper.misc.extensions.model.isSupplement
import com.valneZa.epaper.misc.helpers.L
import com.valneZa.epaper.ui.activities.BaseActivity
import com.valneZa.epaper.ui.activities.MainActivity
import com.valneZa.epaper.ui.activities.PDFViewActivity
import com.valneZa.epaper.ui.activities.PurchaseActivity
import com.valneZa.epaper.ui.activities.RegisterActivity
import javax.inject.Inject

@ActivityScope
class EditionNavigator @Inject constructor(
    private val activity: Activity
) {
    /**
     * Removal works only with the same lambda instance that was added, since set membership
     * compares the function objects.
     */
    private val editionPurchasedListeners: MutableSet<(String) -> Unit> = mutableSetOf()

    fun addEditionPurchasedListener(callback: (String) -> Unit) {
        editionPurchasedListeners.add(callback)
    }

    fun removeEditionPurchasedListener(callback: (String) -> Unit) {
        editionPurchasedListeners.remove(callback)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code PURCHASE_ACTIVITY_REQUEST matches the one openPurchasePageModel starts
        // PurchaseActivity with. The result code is not checked; only the presence of
        // DOWNLOAD_EDITION_ITEM decides.
        if ((requestCode == MainActivity.PURCHASE_ACTIVITY_REQUEST) && data != null && data.hasExtra("DOWNLOAD_EDITION_ITEM")) {
            L.d("start edition downloading")
            // Both steps run: the register screen is started, and the listeners are still invoked
            // right after.
            if (data.getBooleanExtra("SHOULD_OPEN_REGISTER_SCREEN", false)) {
                val intent = Intent(activity, RegisterActivity::class.java)
                activity.startActivity(intent)
            }
            // If the extra exists but is not a String, this is null and the !! throws, but only
            // once there is at least one listener.
            val editionId = data.getStringExtra("DOWNLOAD_EDITION_ITEM")
            editionPurchasedListeners.forEach {
                it.invoke(editionId!!)
            }
        }
    }

    fun openDetailsPageModel(
        currentPageModel: PagesModel?,
        refinedEdition: RefinedLightEdition,
        page: String? = null,
        articleId: String? = null
    ) {
        L.d("open edition event $page")
        // The activity must be a BaseActivity, or the cast throws; when it is not resumed or there
        // is no page model, the call does nothing.
        if ((activity as BaseActivity).isActivityResumed && currentPageModel != null) {
            // This static flag blocks a second reader from starting; this method only ever sets it
            // true, so while it stays true further calls open nothing.
            if (!PDFViewActivity.isPDFViewActivityOpened) {
                PDFViewActivity.isPDFViewActivityOpened = true
                val intent = Intent(activity, PDFViewActivity::class.java)
                if (refinedEdition.isSupplement()) {
                    // Uses the first supplement's name, or an empty string when there is no
                    // supplement or no name.
                    val supName =
                        refinedEdition.supplements.firstOrNull()?.supplement?.let { it.getName(activity) }
                            ?: ""
                    intent.putExtra("IS_SUPLEMENT", supName)
                }
                // The article id is added only together with a page, so an articleId given without
                // a page is dropped.
                page?.let {
                    intent.putExtra(PDFViewActivity.OPEN_PAGE, page)
                    intent.putExtra(PDFViewActivity.OPEN_ARTICLE_ID, articleId)
                }
                intent.putExtra("PAGE_MODEL", currentPageModel)
                activity.startActivity(intent)
            }
        }
    }

    /**
     * A null edition does nothing; the parent is optional.
     */
    fun openPurchasePageModel(refinedEdition: RefinedLightEdition?, parent: RefinedLightEdition? = null) {
        refinedEdition?.let {
            val pdf = it.pdfURL
            val newspaperId = parent?.editionId
            // With parent P and edition E, the model gets E's id, date, price and product id, but
            // P's PDF URL and P's id as newspaperId; without a parent it uses E's PDF and a null
            // newspaperId.
            val publisherPDF = parent?.pdfURL ?: pdf
            val model = PurchaseModel(
                it.editionId,
                publisherPDF,
                it.pubDate,
                it.storePrice,
                it.storeProductId,
                newspaperId
            )
            val intent = Intent(activity, PurchaseActivity::class.java)
            intent.putExtra("PURCHASE_MODEL", model)
            activity.startActivityForResult(
                intent,
                MainActivity.PURCHASE_ACTIVITY_REQUEST
            )

        }
    }
}
