/*
 * Takes the Firebase dynamic link from an intent and checks its URL for an article or edition
 * fragment. From that fragment it pulls the edition id, a date and an optional page and article
 * id. These go to the loading controller. The success and failure listeners are bound to the
 * activity, and onDestroy is passed on to the controller.
 */
package com.valneZa.epaper.domain.dynamiclinks

import android.app.Activity
import android.content.Intent
import android.net.Uri
import ch.tcs.android.di.scope.ActivityScope
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.valneZa.epaper.misc.helpers.L
import com.valneZa.epaper.misc.utils.DateFormatUtils
import javax.inject.Inject

@ActivityScope
class DynamicLinksHandler @Inject constructor(val activity: Activity,
                                              val processor: SingleEditionLoadingController,
                                              private val dateFormatUtils: DateFormatUtils
) {

    /**
     * "/#article/" is checked first, so a URL that holds both markers is handled as an article.
     * The method returns true when either marker is found.
     */
    private fun handleUrl(urlString: String): Boolean {
        if (urlString.contains("/#article/") || urlString.contains("/#edition/")) {
            if (urlString.contains("/#article/")) proceedDynamicLink(urlString, "article")
            else if (urlString.contains("/#edition/")) proceedDynamicLink(urlString, "edition")

            return true
        }
        return false
    }

    private fun handlingDynamicLinkUrl(activity: Activity, uri: Uri?) {
        L.d("Uri to string $uri")
        handleUrl(uri.toString())
    }

    /**
     * For ".../#article/E1/x/D/12/A9", the tail splits into E1, x, D, 12 and A9. E1 is the
     * edition, D is parsed as the date, 12 is the page and A9 is the article id. The second
     * segment is not used.
     */
    private fun proceedDynamicLink(url: String, type: String) {
        val urlData = url.split("/#$type/")
        val finalUrlPart = urlData[urlData.size - 1]
        val splitUrlPart = finalUrlPart.split("/")
        // Split always returns at least one element, so index 0 exists even before the size check.
        val editionPart = splitUrlPart[0]
        // Links with fewer than three segments carry no date and are ignored.
        if (splitUrlPart.size < 3) return
        val datePart = dateFormatUtils.parseOriginalTSDate(splitUrlPart[2])
        val dynamicLinkEdition = SingleEditionLoadingController.DynamicLinkEdition(editionPart, datePart)
        // The page and article id are set only when their segments are present.
        if (splitUrlPart.size > 3) dynamicLinkEdition.page = splitUrlPart[3]
        if (splitUrlPart.size > 4) dynamicLinkEdition.articleId = splitUrlPart[4]
        processor.loadEditionById(dynamicLinkEdition)
        L.d("proccedDynamicLink $dynamicLinkEdition")
    }

    fun handleFirebaseDynamicLinks(intent: Intent?) {
        // A null intent does nothing, and link failures are ignored.
        intent ?: return

        FirebaseDynamicLinks.getInstance()
        .getDynamicLink(intent)
        .addOnSuccessListener(activity) { pendingDynamicLinkData ->

            val deepLink: Uri? = pendingDynamicLinkData?.link
            // A null link becomes the string "null", which holds no marker, so nothing is loaded.
            handlingDynamicLinkUrl(activity, deepLink)
        }
        .addOnFailureListener(activity) { }
    }

    fun onDestroy() {
        processor.onDestroy()
    }
}
