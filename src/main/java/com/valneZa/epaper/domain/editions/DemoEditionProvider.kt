/*
 * Supplies one demo edition for the current region and keeps it in memory until the app pauses.
 * loadDemoEditions reads the cached page model and fetches the network one at the same time,
 * refines each, prefers the network result, loads its supplements and flags it as a demo. Each
 * load broadcasts its result on its own channel. provideDemoEdition answers from memory when it
 * can; otherwise it starts a load if none is running and subscribes to that load's channel. Both
 * methods run on the UI context and share demoEdition and demoEditionChannel.
 */
package com.valneZa.epaper.domain.editions

import ch.tcs.android.misc.controllers.ApplicationStateController
import com.valneZa.epaper.config.network.NetworkConstants
import com.valneZa.epaper.data.models.local.LoadEditionsModel
import com.valneZa.epaper.data.models.local.RefinedLightEdition
import com.valneZa.epaper.data.models.network.PagesModel
import com.valneZa.epaper.data.network.interactors.FindEditionsInteractor
import com.valneZa.epaper.domain.RegionProvider
import com.valneZa.epaper.domain.firebase.EditionDateValuesProvider
import com.valneZa.epaper.domain.firebase.FirebaseConfigLoadSynchronizer
import com.valneZa.epaper.misc.controllers.ActivityStateListener
import com.valneZa.epaper.misc.coroutines.AppExecutors
import com.valneZa.epaper.misc.extensions.interactor.provideLoadModel
import com.valneZa.epaper.misc.extensions.launchSilent
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.BroadcastChannel
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DemoEditionProvider @Inject constructor(internal val regionProvider: RegionProvider,
                                              internal val loadEditionDocsInteractor: FindEditionsInteractor,
                                              internal val editionDateValuesProvider: EditionDateValuesProvider,
                                              private val refinedEditionsWrapper: RefinedEditionsWrapper,
                                              internal val supplementsManager: EditionSupplementsManager,
                                              internal val fbLoadSynchronizer: FirebaseConfigLoadSynchronizer,
                                              private val appExecutors: AppExecutors,
                                              private val applicationStateController: ApplicationStateController) {

    /**
     * Holds the cached result. It stays null until a load produces an edition and is reset on
     * every application pause, so the next request reloads.
     */
    var demoEdition: RefinedLightEdition? = null
    /**
     * Holds the channel of the load in progress, or null when none is running; provideDemoEdition
     * uses it to join a running load instead of starting another.
     */
    private var demoEditionChannel: BroadcastChannel<RefinedLightEdition?>? = null

    private val onAppStartListener = object : ActivityStateListener {
        override fun onApplicationPause() {
            demoEdition = null
        }

        override fun onApplicationResume() {
            super.onApplicationResume()
        }
    }

    init {
        applicationStateController.addActivityStateListener(onAppStartListener)
    }

    /**
     * Only the first refined edition is used, and an empty list yields null.
     */
    private fun getRefinedEditionFromPageModel(model: PagesModel?): RefinedLightEdition? {
        val refinedEditions: List<RefinedLightEdition> = refinedEditionsWrapper.createRefinedDemoEdition(model)
        if (!refinedEditions.isEmpty()) {
            return refinedEditions[0]
        }
        return null
    }

    /**
     * Flags the loaded edition as a demo and does nothing when the load produced no edition.
     */
    private fun setupDemoEdition() {
        demoEdition?.let {
            demoEdition = it
            demoEdition?.isDemoEdition = true
        }
    }


    fun loadDemoEditions() {
        // The channel is created before the load is launched. Callers of provideDemoEdition that
        // arrive during the load, including the one that started it, subscribe to it instead of
        // starting a second load. This load answers on its own channel even if a later load
        // replaces the field, and closes it so the waiters finish.
        val channel = BroadcastChannel<RefinedLightEdition?>(CHANNEL_CAPACITY)
        demoEditionChannel = channel
        appExecutors.uiContext.launchSilent {
            val region = regionProvider.getCurrentRegion()
            // Without a region nothing is fetched, and waiting callers get the current
            // demoEdition. That value is null when provideDemoEdition started the load.
            if (region == null) {
                channel.send(demoEdition)
                channel.close()
                if (demoEditionChannel === channel) demoEditionChannel = null
                return@launchSilent
            }
            val firebaseDemoEditionDate = fbLoadSynchronizer.getFirebaseDemoEditionDate()
            val loadModel: LoadEditionsModel = loadEditionDocsInteractor.provideLoadModel(region.regionId,
                                                                                  editionDateValuesProvider.getDemoEditionDate(region, firebaseDemoEditionDate),
                                                                                  1,
                                                                                  NetworkConstants.BACKWARD)
            // The cache read and the network fetch start together, so the wait is roughly the
            // slower of the two, not their sum.
            val cachedEditionAsync = async{ loadEditionDocsInteractor.readPageModelFromCache(DEMO_EDITION) }
            val networkEditionAsync = async{ loadEditionDocsInteractor.loadPageModelNetwork(loadModel, DEMO_EDITION) }
            val cachedDemoEdition: RefinedLightEdition? = getRefinedEditionFromPageModel(cachedEditionAsync.await())
            val refinedEdition: RefinedLightEdition? = getRefinedEditionFromPageModel(networkEditionAsync.await())
            // The network edition wins, the cached one is the fallback
            demoEdition = refinedEdition ?: cachedDemoEdition
            demoEdition?.let {
                supplementsManager.loadSupplementsForEditions(listOf(it))
            }
            setupDemoEdition()
            channel.send(demoEdition)
            channel.close()
            // The identity check keeps a channel set by a newer loadDemoEditions call; clearing it
            // would let new callers start another load instead of joining that one.
            if (demoEditionChannel === channel) demoEditionChannel = null
        }
    }

    /**
     * Delivers the edition through callback on the UI context instead of returning it.
     */
    fun provideDemoEdition(callback: (RefinedLightEdition?) -> Unit) {
        appExecutors.uiContext.launchSilent {
            if(demoEdition != null) {
                callback.invoke(demoEdition)
                return@launchSilent
            }
            // A load starts only when nothing is cached and none is running. loadDemoEditions sets
            // the channel before it launches, so the branch below subscribes unless that load has
            // already cleared the field.
            if(demoEdition == null && demoEditionChannel == null) {
                loadDemoEditions()
            }
            if(demoEditionChannel == null) {
                callback.invoke(demoEdition)
            }
            else {
                // A load is running: wait for the edition it broadcasts
                demoEditionChannel?.let {
                    val subscription = it.openSubscription()
                    try {
                        // The loop ends when the load closes the channel. A subscriber only sees
                        // values sent after it opened, and each load sends one value, so the
                        // callback runs at most once here.
                        for (edition in subscription) {
                            callback.invoke(edition)
                        }
                    } finally {
                        // Cancelling in finally releases the subscription even when callback
                        // throws or the coroutine is cancelled.
                        subscription.cancel()
                    }
                }
            }
        }
    }

    companion object {
        const val DEMO_EDITION = "DEMO_EDITION"
        /**
         * Sets the buffer for each subscriber. Each load sends one value, so with room for 2 that
         * send never waits on a slow subscriber.
         */
        private const val CHANNEL_CAPACITY = 2
    }

}
