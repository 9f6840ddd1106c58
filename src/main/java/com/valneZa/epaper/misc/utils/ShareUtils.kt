/*
 * Asks a backend for a share link to an article and opens the system share chooser with it.
 * shareStory runs on the UI coroutine context. It resolves the edition's region, then requests the
 * link while a progress dialog is shown. On success it reports the share to Firebase statistics
 * and calls handleSharingSuccess, which builds the ACTION_SEND intent. The dialog's visibility
 * after the request decides whether the result is still used.
 */
package com.valneZa.epaper.misc.utils

import android.app.Activity
import android.content.Intent

import ch.tcs.android.di.scope.ActivityScope

import com.valneZa.epaper.config.targets.TargetConstants
import com.valneZa.epaper.data.models.local.Article
import com.valneZa.epaper.data.models.local.EditionTrackingData
import com.valneZa.epaper.data.models.local.ShareRequestModel
import com.valneZa.epaper.data.models.network.ShareContent
import com.valneZa.epaper.data.network.Result
import com.valneZa.epaper.domain.RegionProvider
import com.valneZa.epaper.domain.analytics.FirebaseStatisticsManager
import com.valneZa.epaper.misc.coroutines.AppExecutors
import com.valneZa.epaper.misc.extensions.launchSilent
import com.valneZa.h24.epaper.R
import com.valneZa.h24.epaper.data.network.interactors.ShareDataInteractor

import javax.inject.Inject

@ActivityScope
class ShareUtils @Inject constructor(private val activity: Activity,
                                     private val regionProvider: RegionProvider,
                                     private val appExecutors: AppExecutors,
                                     private val dialogUtils: DialogUtils,
                                     private val shareDataInteractor: ShareDataInteractor,
                                     private val firebaseStatisticsManager: FirebaseStatisticsManager,
                                     val targetConstants: TargetConstants
) {

    private val shareURL: String =
        "https://epaper." + targetConstants.webSiteURL + "/#article"

    /**
     * Both the message subject and the chooser title are the headline. The body is the formatted
     * share text, then a newline, then the link.
     */
    private fun handleSharingSuccess(link: String, headline: String) {
        val myString = activity.getString(R.string.ShareText)
        val appName = activity.getString(com.uiloggerlib.R.string.app_name)
        // String.format puts the app name into the resource's first placeholder. If the resource
        // has no placeholder, the extra argument is ignored and the text is used unchanged.
        val intentMessage = myString.format(appName)

        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.putExtra(
            Intent.EXTRA_TEXT,
            "$intentMessage\n$link"
        )

        emailIntent.putExtra(
            Intent.EXTRA_SUBJECT,
            headline
        )

        emailIntent.type = "text/plain"
        activity.startActivity(Intent.createChooser(emailIntent, headline))
    }

    fun shareStory(
        article: Article,
        editionDocId: String,
        editionPubDate: String,
        editionTrackingData: EditionTrackingData
    ) {
        launchSilent(context = appExecutors.uiContext) {
            // If no region matches the edition id, nothing happens: no dialog, no request, no
            // chooser.
            val region = regionProvider.getRegionForId(editionDocId) ?: return@launchSilent
            // The request's page number is one above article.pageNumber, so an article on page 0
            // is sent as page 1.
            val request = ShareRequestModel(
                article.id, region.regionId, region.regionName, article.pageNumber + 1, editionPubDate
            )
            val headline = activity.getString(R.string.Share)
            dialogUtils.showProgressDialog(true)
            val result = shareDataInteractor.execute(request)
            // If the dialog was dismissed while the request ran, the result is dropped and the
            // dialog is not hidden again here.
            if (!dialogUtils.isProgressDialogVisible()) return@launchSilent
            dialogUtils.hideProgressDialog()
            // A failed result or a payload with success false ends silently after the dialog is
            // hidden.
            if (result is Result.Success) {
                val data = result.data as ShareContent
                if (!data.success) return@launchSilent
                val apiUrl = data.data.url
                // Statistics are sent before the chooser opens, so they are recorded even if the
                // user cancels the chooser.
                firebaseStatisticsManager.sendShareStatistics(apiUrl, editionTrackingData.toTrackingMap())
                handleSharingSuccess(apiUrl, headline)
            }
        }
    }
}
