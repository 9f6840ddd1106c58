/*
 * Sends reader actions in the e-paper (edition loads, story opens, page swipes, zooms and pans) to
 * the TDA event tracker, each as a map of named attributes. The init block runs on the async
 * manager. It initializes TDA, restores the logged-in user if TDA has none, then logs an
 * immediately flushed "activated" event. Each public track method builds a fresh map, sets "name"
 * through getName, adds optional fields only when they are non-null, and passes the map to
 * logMessage. The only mutable state is lastZoomLevel, which drops zoom reports that repeat the
 * previous level.
 */
package com.valneZa.epaper.domain.analytics

import android.content.Context

import ch.brivetro.digital.TDA

import com.valneZa.epaper.config.targets.TargetHardcodedValues
import com.valneZa.epaper.data.models.local.EditionTrackingData
import com.valneZa.epaper.domain.account.AuthManager
import com.valneZa.epaper.misc.exectors.AsyncManager
import com.valneZa.epaper.misc.extensions.domain.checkNullOrEmptyString
import com.valneZa.epaper.misc.helpers.L
import com.valneZa.epaper.misc.utils.DateFormatUtils
import com.valneZa.h24.epaper.R

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BrivetroAnalyticsHelper @Inject constructor(
    val context: Context,
    private val authManager: AuthManager,
    val targetHardcodedValues: TargetHardcodedValues,
    val dateUtils: DateFormatUtils,
    asyncManager: AsyncManager,
) {
    private val isTdaEnabled = true
    /**
     * Starts at 1, so a first zoom report at level 1 is dropped. It changes only after a zoom
     * event has been logged.
     */
    var lastZoomLevel = 1

    private fun getBundle(): MutableMap<String, Any?> {
        return HashMap()
    }

    /**
     * Any Throwable from tracking or flushing is swallowed, so a failed event is dropped without
     * notice. Among the shown calls, only the activation event asks for an immediate flush.
     */
    private fun logMessage(topic: String, bundle: MutableMap<String, Any?>, instantlyFlush: Boolean) {
        if (!isTdaEnabled) {
            return
        }
        try {
            L.d("BrivetroAnalytics $topic$bundle")
            TDA.getEventTracker().trackEvent(topic, bundle)
            if (instantlyFlush) {
                TDA.getEventTracker().flush()
            }
        } catch (ignored: Throwable) {
        }
    }

    private fun trackActivation() {
        logMessage("activated", getBundle(), true)
    }

    fun onLogout() {
        TDA.logout()
    }

    /**
     * orEmpty turns a missing user or id into an empty string, which this check then skips.
     */
    fun onUserLogin() {
        val brandUserUuid = authManager.paywallUser?.userId.orEmpty()
        if (brandUserUuid.isNotEmpty()) {
            TDA.setLoggedInUserId(brandUserUuid, true)
        }
    }

    /**
     * Positions are zero-based and the event uses one-based pages. For example, lastPosition 2 and
     * position 3 give direction "right", name page 4 and swiped page 3. Equal positions give an
     * empty direction.
     */
    fun trackSwipePage(editionDate: String?, editorialSection: String?, lastPosition: Int, position: Int) {
        trackSwipePage(
            editionDate,
            editorialSection,
            if (lastPosition < position) "right" else if (lastPosition > position) "left" else "", position + 1, lastPosition + 1
        )
    }

    fun trackZoomingPdfPage(editionDate: String?, editorialSection: String?, page: Int, zoomLevel: Int) {
        // Repeated levels are ignored. Zooming 1→2→2→3 logs only levels 2 and 3.
        if (zoomLevel == lastZoomLevel) return

        val bundle = getBundle()
        bundle["name"] = getName(editionDate, page)
        bundle["zoom-level"] = zoomLevel
        if (editorialSection != null) {
            bundle["editorialSection"] = editorialSection
        }
        logMessage("pageZooming", bundle, false)
        lastZoomLevel = zoomLevel
    }

    fun trackOpenEdition(editionDate: String?, editorialSection: String?, type: String, page: Int) {
        val bundle = getBundle()
        bundle["name"] = getName(editionDate, page)
        bundle["type"] = type
        if (editorialSection != null) {
            bundle["editorialSection"] = editorialSection
        }
        logMessage("loadEdition", bundle, false)
    }

    /**
     * Builds the shortAppName, then the date as formatInputDate renders it with pattern
     * yyyy/MM/dd, then "page" and the number. Page 5 ends in "page 5".
     */
    private fun getName(currentDate: String?, page: Int): String {
        return "${targetHardcodedValues.shortAppName} ${dateUtils.formatInputDate(currentDate, "yyyy/MM/dd")} page $page"
    }

    /**
     * title and textExtract are always set, passed through checkNullOrEmptyString. id,
     * storyCoordinates and the category, stored as editorialSection, are added only when they are
     * non-null.
     */
    fun trackOpenStory(editionDate: String?, editionTrackingData: EditionTrackingData) {
        val bundle = getBundle()
        val articleId = editionTrackingData.articleId
        if (articleId != null) {
            bundle["id"] = articleId
        }
        bundle["name"] = getName(editionDate, editionTrackingData.pageNumber)
        bundle["title"] = editionTrackingData.articleTitle.checkNullOrEmptyString()
        bundle["textExtract"] = editionTrackingData.articleDescription.checkNullOrEmptyString()
        val storyCoordinates = editionTrackingData.storyCoordinates
        if (storyCoordinates != null) {
            bundle["storyCoordinates"] = storyCoordinates
        }
        val categoryName = editionTrackingData.categoryName
        if (categoryName != null) {
            bundle["editorialSection"] = categoryName
        }
        logMessage("openStory", bundle, false)
    }

    /**
     * page is the page swiped to, which goes into "name". swipedPage is the page left behind,
     * which goes into "page".
     */
    private fun trackSwipePage(
        editionDate: String?,
        editorialSection: String?,
        direction: String,
        page: Int,
        swipedPage: Int
    ) {
        val bundle = getBundle()
        bundle["name"] = getName(editionDate, page)
        bundle["direction"] = direction
        bundle["page"] = swipedPage
        if (editorialSection != null) {
            bundle["editorialSection"] = editorialSection
        }
        logMessage("swipePage", bundle, false)
    }

    fun trackMovedPdfPage(
        editionDate: String?,
        editorialSection: String?,
        page: Int,
        zoomLevel: Int,
        topLeftCoordinates: String,
        bottomRightCoordinates: String,
        stories: List<String>
    ) {
        // The coordinate strings and the stories list go into the map exactly as the caller gives
        // them.
        val bundle = getBundle()
        bundle["top-left"] = topLeftCoordinates
        bundle["bottom-right"] = bottomRightCoordinates
        bundle["zoom-level"] = zoomLevel
        bundle["stories"] = stories
        bundle["name"] = getName(editionDate, page)
        if (editorialSection != null) {
            bundle["editorialSection"] = editorialSection
        }
        logMessage("pageMoved", bundle, false)
    }

    /**
     * The dev base URL is set before initialize. The user id is restored only when the user is
     * logged in, TDA holds no id and the id is not empty. Activation is tracked last, after setup.
     */
    init {
        asyncManager.execute {
            TDA.setSdkDevBaseUrl("sdk-endpoint.dev.tda.link/v3")
            TDA.initialize(context, context.getString(R.string.tda_app_id), "sdk-endpoint.prod.tda.link/v2")
            val brandUserUuid = authManager.paywallUser?.userId.orEmpty()
            if (authManager.isUserLoggedIn() && TDA.getLoggedInUserId() == null && brandUserUuid.isNotEmpty()) {
                TDA.setLoggedInUserId(brandUserUuid, false)
            }
            trackActivation()
        }
    }
}
