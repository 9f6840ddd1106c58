/*
 * Loads the editions shown on the main screen, adds or removes a demo edition, and reports
 * progress to a LoadingStatusListener. loadContent and onRegionChanged reset the state and ask
 * editionsLoadManager for editions. The results come back through loadingEditionsCallback, which
 * waits for demoEditionProvider, stores the list as fresh or cached, and calls onLoadingFinished.
 * A login change sends the stored list again with the demo rule reapplied, and an app resume calls
 * loadContent. loadingStatusListener must be set before any load or callback, because only the
 * login listener checks it.
 */
package com.valneZa.epaper.ui.processing

import ch.tcs.android.misc.controllers.ApplicationStateController

import com.valneZa.epaper.data.models.local.RefinedLightEdition
import com.valneZa.epaper.data.models.local.RegionModel
import com.valneZa.epaper.data.models.local.UserStatus
import com.valneZa.epaper.domain.account.AuthManager
import com.valneZa.epaper.domain.account.UserStatusChangeListener
import com.valneZa.epaper.domain.editions.DemoEditionProvider
import com.valneZa.epaper.domain.editions.EditionLoadMangerListener
import com.valneZa.epaper.domain.editions.EditionsLoadManager
import com.valneZa.epaper.domain.editions.status.EditionsRefreshManager
import com.valneZa.epaper.misc.controllers.ActivityStateListener
import com.valneZa.epaper.misc.helpers.L

import javax.inject.Inject

class MainScreenEditionsLoader @Inject constructor(
    private val editionsLoadManager: EditionsLoadManager,
    private val authManager: AuthManager,
    private var demoEditionProvider: DemoEditionProvider,
    private var editionsRefreshManager: EditionsRefreshManager,
    private val applicationStateController: ApplicationStateController,
) {

    interface LoadingStatusListener {
        fun onLoadingFinished(page: Int, refinedEditionsList: List<RefinedLightEdition>)
        fun onLoadingStarted(page: Int)
        fun onRegionsLoaded(regions: List<RegionModel>)
    }


    /**
     * Must be assigned before loadContent, onRegionChanged or any editionsLoadManager callback, or
     * those paths throw on the uninitialized property.
     */
    lateinit var loadingStatusListener: LoadingStatusListener

    var demoEdition: RefinedLightEdition? = null
    /**
     * Fresh results; the login listener prefers this list whenever it is not empty.
     */
    var latestEditions: MutableList<RefinedLightEdition> = ArrayList()
    /**
     * Cached results, and also fresh results that arrived empty, so an empty fresh load never
     * blocks a later cached one.
     */
    var cachedEditions: MutableList<RefinedLightEdition> = ArrayList()
    private var currentPage = 0
    private var currentRegion: RegionModel? = null
    /**
     * Set by resetState and cleared only in proceed; while set, loadContent returns early.
     */
    private var isLoading = false


    private val onAppStartListener = object : ActivityStateListener {
        override fun onApplicationResume() {
            L.d("on application resume MainScreenEditionsLoader")
            loadContent()
        }

        override fun onApplicationPause() {
        }
    }

    private fun resetState() {
        currentPage = 0
        // Both loadContent and onRegionChanged go through here, so each marks a load as pending.
        isLoading = true
        latestEditions.clear()
        cachedEditions.clear()
    }

    private val userLoginStateChangeListener = object : UserStatusChangeListener {
        override fun onUserStateChanged(newStatus: UserStatus) {
            // Falls back to the cached list, then sends the current page with the demo edition
            // matched to the new access state.
            val list = updateListWithDemoEdition(demoEdition, if (latestEditions.isNotEmpty()) latestEditions else cachedEditions)
            if (this@MainScreenEditionsLoader::loadingStatusListener.isInitialized) {
                loadingStatusListener.onLoadingFinished(currentPage, list)
            }

        }
    }

    /**
     * Builds a new list and leaves outEditions unchanged. Without access, demo id 5 and [A, B(id
     * 5), C(demo)], it drops B and C and puts the demo first, giving [demo, A]. With access it
     * drops only C, giving [A, B]. A null demoEdition returns a plain copy.
     */
    internal fun updateListWithDemoEdition(
        demoEdition: RefinedLightEdition?,
        outEditions: MutableList<RefinedLightEdition>
    ): MutableList<RefinedLightEdition> {
        var editions: MutableList<RefinedLightEdition> = ArrayList()
        editions.addAll(outEditions)
        demoEdition?.let {
            if (authManager.isUserHaveAnyAccess().not()) {
                editions.removeAll { it.editionId == demoEdition.editionId || it.isDemoEdition }
                editions.add(0, demoEdition)
            } else {
                editions.removeAll { it.isDemoEdition }
            }
        }
        return editions
    }


    private val loadingEditionsCallback = object : EditionLoadMangerListener {
        override fun onEditionsLoaded(
            latestEditions: List<RefinedLightEdition>?,
            isCached: Boolean
        ) {
            // Copied before the asynchronous demo lookup, so the list used does not depend on the
            // caller's list afterwards.
            val localMutableList = latestEditions?.toMutableList()
            demoEditionProvider.provideDemoEdition { edition ->
                L.d("onEditionsLoaded provide demo edition $edition")
                // A null result keeps the demo edition stored earlier instead of clearing it.
                edition?.let {
                    demoEdition = it
                }
                proceed(demoEdition, localMutableList, isCached)
            }
        }

        fun proceed(
            demoEdition: RefinedLightEdition?,
            localMutableList: MutableList<RefinedLightEdition>?,
            isCached: Boolean,
        ) {
            // The demo edition can answer the fresh result before the cached one: a cached list
            // that comes after the fresh editions is stale and does not replace them.
            if (isCached && latestEditions.isNotEmpty()) return
            // outEditions refers to the field itself, so addAll below changes latestEditions or
            // cachedEditions directly, and the next login change sees it.
            var outEditions = latestEditions
            if (isCached || localMutableList?.isEmpty() == true) {
                outEditions = cachedEditions
            }

            localMutableList?.let {
                outEditions.addAll(it)
            }
            val list = updateListWithDemoEdition(demoEdition, outEditions)
            loadingStatusListener.onLoadingFinished(currentPage, list)
            // The load counts as finished only here; onRegionsLoaded leaves isLoading unchanged.
            isLoading = false
        }

        override fun onRegionsLoaded(regions: List<RegionModel>) {
            loadingStatusListener.onRegionsLoaded(regions)
        }
    }

    // Registration runs after the listeners above are created
    init {
        // Passes the callback to the load manager before any load can start.
        editionsLoadManager.init(loadingEditionsCallback)
        authManager.addLoginStateChangeListener(userLoginStateChangeListener)
        applicationStateController.addActivityStateListener(onAppStartListener)
    }

    fun loadContent() {
        // A resume during a pending load does not start a second request.
        if (isLoading) {
            return
        }
        resetState()

        var region = currentRegion
        if (region == null) {
            editionsLoadManager.loadTodayNewspaper()
        } else {
            editionsLoadManager.reloadEditionsForRegion(region)
        }
        // currentPage is always 0 here because resetState has just run.
        loadingStatusListener.onLoadingStarted(currentPage)
        editionsRefreshManager.checkIsDownloadedEditionsUpToDate()
    }

    fun onDestroy() {
        applicationStateController.removeActivityStateListener(onAppStartListener)
        authManager.removeLoginStateListeners(userLoginStateChangeListener)
    }

    /**
     * Does not check isLoading, so a region change starts a new load even while another is
     * pending. The stored region makes later loadContent calls, such as on resume, reload this
     * region instead of today's newspaper.
     */
    fun onRegionChanged(regionModel: RegionModel) {
        resetState()
        currentRegion = regionModel
        // The when has only an else branch, so it always reloads the given region.
        when {
            else -> editionsLoadManager.reloadEditionsForRegion(regionModel)
        }
        loadingStatusListener.onLoadingStarted(currentPage)
    }


}
