/*
 * Keeps a Groupie Section of edition items in step with download, deletion, network, login and
 * purchase events, and turns item button clicks into purchase, open or download actions.
 * onEditionsLoaded rebuilds editionItems and hands the new edition list, with
 * editionsLoaderListener, to the download manager. The listeners registered in init all call
 * updateEditions, which recomputes each edition's status and notifies the section from a posted
 * callback. editionsMap caches page models by edition id so a loaded edition can open without
 * reading it again, and editionsViewContainerDestroyed detaches the registered listeners.
 */
package com.valneZa.epaper.ui.customElements.editions

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper

import ch.tcs.android.di.scope.ActivityScope

import com.valneZa.epaper.config.model.RefinedEditionStatus
import com.valneZa.epaper.data.models.local.RefinedLightEdition
import com.valneZa.epaper.data.models.local.SupplementPair
import com.valneZa.epaper.data.models.local.UserStatus
import com.valneZa.epaper.data.models.network.PagesModel
import com.valneZa.epaper.domain.EditionDocDeleteManager
import com.valneZa.epaper.domain.account.AuthManager
import com.valneZa.epaper.domain.account.UserStatusChangeListener
import com.valneZa.epaper.domain.analytics.FirebaseStatisticsManager
import com.valneZa.epaper.domain.editions.EditionsLoaderListener
import com.valneZa.epaper.domain.editions.RefinedEditionsWrapper
import com.valneZa.epaper.domain.editions.loading.EditionsDownloadManager
import com.valneZa.epaper.domain.editions.loading.EditionsLoadingLimitsGuard
import com.valneZa.epaper.misc.broadcastreceivers.NetworkChangeReceiver
import com.valneZa.epaper.misc.utils.BaseHandlerUtils
import com.valneZa.epaper.misc.utils.DateFormatUtils
import com.valneZa.epaper.misc.utils.DialogUtils
import com.valneZa.epaper.ui.adapters.items.edition.EditionItem
import com.valneZa.epaper.ui.adapters.items.edition.EditionItemListener
import com.valneZa.epaper.ui.navigators.EditionNavigator
import com.valneZa.epaper.ui.processing.SupplementsStateController
import com.valneZa.h24.epaper.R
import com.xwray.groupie.Section

import java.util.Date

import javax.inject.Inject

@ActivityScope
class EditionsViewContainer @Inject constructor(
    private val activity: Activity,
    private val editionsLoader: EditionsDownloadManager,
    private val editionDocDeleteManager: EditionDocDeleteManager,
    private val networkStateReceiver: NetworkChangeReceiver,
    private val refinedEditionsWrapper: RefinedEditionsWrapper,
    private val authManager: AuthManager,
    private val dialogUtils: DialogUtils,
    private val dateFormatUtils: DateFormatUtils,
    private val firebaseStatisticsManager: FirebaseStatisticsManager,
    private val handlerUtils: BaseHandlerUtils,
    private val editionNavigator: EditionNavigator,
    private val editionsLoadingLimitsGuard: EditionsLoadingLimitsGuard
) {

    /**
     * This Section is handed to the supplements controller in init, so a Section assigned here
     * later is not the one that controller was given.
     */
    var editionsSection = Section()
    /**
     * The same list instance is shared with the supplements controller, so it is cleared and
     * refilled in place rather than replaced.
     */
    private val editionItems = mutableListOf<EditionItem>()
    /**
     * Filled when a LOADED edition's model is read from cache or delivered by onEditionLoaded, and
     * emptied per id on cancel and on document deletion.
     */
    private val editionsMap = linkedMapOf<String, PagesModel>()
    /**
     * Loader callbacks post item refreshes and edition opens through this handler so that they run
     * on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val supplementsStateController = SupplementsStateController()

    private val networkStateListener: (Boolean) -> Unit = {
        updateEditions()
    }

    /**
     * Statuses are refreshed before the open so that handleButtonClick acts on the status after
     * the purchase, not the stale BUY one.
     */
    private val editionPurchasedListener: (editionId: String) -> Unit = { editionId ->
        updateEditions()
        openEditionById(editionId)
    }


    private val loginStateChangeListener = object : UserStatusChangeListener {
        override fun onUserStateChanged(newStatus: UserStatus) {
            updateEditions()
        }
    }


    /**
     * Cached models are dropped before statuses are recomputed, so a deleted edition is not opened
     * from an old page model.
     */
    private val editionsDeleteListener: (editionIDs: List<String>) -> Unit = { deletedEditionIDs ->
        removePageModels(deletedEditionIDs)
        updateEditions()
    }

    /**
     * editionsViewContainerDestroyed removes the delete, network and login listeners added here.
     */
    init {
        supplementsStateController.init(editionItems, editionsSection)
        editionDocDeleteManager.addEditionDocsDeleteListener(editionsDeleteListener)
        networkStateReceiver.addNetworkStateListener(networkStateListener)
        authManager.addLoginStateChangeListener(loginStateChangeListener)
        editionNavigator.addEditionPurchasedListener(editionPurchasedListener)
    }


    private fun addItems(
        latestEditions: List<RefinedLightEdition>?
    ) {
        // Supplements are collapsed before the list is cleared so that the controller's expanded
        // state does not outlive the items it refers to.
        supplementsStateController.collapseAll()
        editionItems.clear()
        latestEditions?.forEach { editionItems.add(getEditionItem(it)) }
        // Re-registers the loader listener with the new edition list so that later status
        // callbacks match the items now shown.
        editionsLoader.setEditionsListenerWithItems(getLatestEditions(), editionsLoaderListener)
        editionsSection.update(editionItems)
    }

    private fun changeEditionStatusForId(editionId: String) {
        // Only the first item with this id is refreshed, and nothing happens if the id is not
        // shown.
        editionItems.firstOrNull { it.edition.editionId == editionId }?.let { item ->
            handler.post {
                item.notifyChanged()
            }
        }
    }

    /**
     * Follows parentEditionId links through the shown items up to the top-level edition: for C→B→A
     * with A having no parent, the result is A. Returns null if the edition has no parent or if an
     * edition on the chain is missing from the list.
     */
    private fun findParentForSupplement(
        editionItems: List<EditionItem>,
        supplementEdition: RefinedLightEdition?
    ): RefinedLightEdition? {
        if (supplementEdition?.parentEditionId == null) return null

        val parent = editionItems.firstOrNull { it.edition.editionId == supplementEdition.parentEditionId }

        return if (parent != null) {
            if (parent.edition.parentEditionId != null) {
                findParentForSupplement(editionItems, parent.edition)
            } else {
                parent.edition
            }
        } else {
            null
        }
    }

    private fun getEditionItem(refinedEdition: RefinedLightEdition): EditionItem {
        return EditionItem(refinedEdition, object : EditionItemListener {
            override fun onOpenButtonClick(refinedLightEdition: RefinedLightEdition) {
                // The open button acts on the edition this item was built with, while the action
                // button acts on the edition the item passes in.
                handleButtonClick(refinedEdition)
            }

            override fun onActionButtonClick(refinedLightEdition: RefinedLightEdition) {
                handleButtonClick(refinedLightEdition)
            }

            override fun onCancelButtonClick(refinedLightEdition: RefinedLightEdition) {
                editionsLoader.cancelLoadingForId(refinedLightEdition)
                editionsMap.remove(refinedEdition.editionId)
            }

            override fun onSupplementExpandClick(supplement: SupplementPair) {
                // The controller builds supplement items with this same factory, and the loader is
                // then re-registered because the item list changed.
                supplementsStateController.onSupplementExpandClick(supplement) { getEditionItem(it) }
                editionsLoader.setEditionsListenerWithItems(getLatestEditions(), editionsLoaderListener)
                firebaseStatisticsManager.screenView("supplements")
            }

            override fun onSupplementCollapseClick(supplementEdition: RefinedLightEdition) {
                supplementsStateController.onSupplementCollapseClick(supplementEdition)
                editionsLoader.setEditionsListenerWithItems(getLatestEditions(), editionsLoaderListener)
            }
        })
    }


    private fun getLatestEditions() = editionItems.map { it.edition }

    private fun handleButtonClick(refinedEdition: RefinedLightEdition) {
        // BUY opens purchase; LOADED opens from editionsMap or loads the cached model and stores
        // it; LOADING_POSSIBLE_TO_OPEN opens a partial load without storing it; any other status
        // goes to the limits guard. A null model opens nothing.
        when(refinedEdition.editionStatus) {
            RefinedEditionStatus.BUY -> {
                openPurchasePageModel(refinedEdition)
            }
            RefinedEditionStatus.LOADED -> {
                if (editionsMap.containsKey(refinedEdition.editionId)) {
                    editionNavigator.openDetailsPageModel(editionsMap[refinedEdition.editionId], refinedEdition)
                } else {
                    editionsLoader.loadCachedPageModel(refinedEdition) { pageModel ->
                        if (pageModel != null) {
                            editionsMap[refinedEdition.editionId] = pageModel
                            editionNavigator.openDetailsPageModel(pageModel, refinedEdition)
                        }
                    }
                }
            }
            RefinedEditionStatus.LOADING_POSSIBLE_TO_OPEN -> {
                editionsLoader.loadCachedPageModel(refinedEdition, true) { pageModel ->
                    if (pageModel != null) {
                        editionNavigator.openDetailsPageModel(pageModel, refinedEdition)
                    }
                }
            }
            else -> {
                // The guard decides whether this edition's download may start now.
                editionsLoadingLimitsGuard.checkDownloadingItemsAndStartIfPossible(refinedEdition)
            }
        }
    }

    private val editionsLoaderListener = object : EditionsLoaderListener {

        override fun editionStatusChanged(editionId: String) {
            changeEditionStatusForId(editionId)
        }

        // The model is stored first, and then openEditionById runs handleButtonClick with the
        // edition's current status, so a now LOADED edition opens the model just stored.
        override fun onEditionLoaded(pageModel: PagesModel?, refinedEdition: RefinedLightEdition) {
            val editionId = refinedEdition.editionId
            pageModel?.let { editionsMap[editionId] = it }
            runOnUiThread {
                openEditionById(editionId)
            }
        }

        override fun onEditionModelLoadingError(editionId: String) {
            // The edition id is not used; every model loading error shows the same generic dialog.
            dialogUtils.showDialogWithOkButton(null, activity.getString(R.string.WrongAPIResponseFormat))
        }

        override fun onNoDocAvailable(editionId: String) {
            // The buy dialog is shown only if the edition is still among the shown items, and
            // confirming it opens the purchase page.
            val edition = editionItems.firstOrNull { it.edition.editionId == editionId }
            edition?.let {
                dialogUtils.dialogBuilderTwoButtons(
                    null,
                    activity.getString(R.string.BuyAlert),
                    true,
                    successCallback = { openPurchasePageModel(it.edition) },
                    withNegativeButton = true
                )
                    ?.show()
            }
        }
    }

    private fun openEditionById(editionId: String) {
        // Looks the edition up again by id, so it acts on the list as it is when the callback
        // runs.
        getLatestEditions().firstOrNull { it.editionId == editionId }?.let { edition ->
            handleButtonClick(edition)
        }
    }

    private fun openPurchasePageModel(refinedEdition: RefinedLightEdition) {
        // The parent found among the shown items is passed so that a supplement's purchase can
        // refer to its top-level edition, or null if it has none.
        editionNavigator.openPurchasePageModel(refinedEdition, findParentForSupplement(editionItems, refinedEdition))
    }

    private fun removePageModels(deletedEditionIDs: List<String>) {
        val deletedEditionModels = mutableListOf<RefinedLightEdition>()
        // Checks each top-level edition and its direct supplements; supplements nested deeper are
        // not checked.
        getLatestEditions().forEach { edition ->
            if (deletedEditionIDs.contains(edition.editionId)) {
                deletedEditionModels.add(edition)
            }

            edition.supplements.forEach { pair ->
                pair.refinedEdition?.let {
                    if (deletedEditionIDs.contains(it.editionId)) {
                        deletedEditionModels.add(it)
                    }
                }
            }
        }

        // Removing an id that has no cached model leaves the map unchanged.
        deletedEditionModels.forEach { editionsMap.remove(it.editionId) }
    }

    private fun runOnUiThread(callback: () -> Unit) {
        // Posting runs the callback later even when called on the main thread.
        handler.post {
            callback()
        }
    }

    /**
     * Call once the owning screen is gone so that the managers stop calling back into this object.
     */
    fun editionsViewContainerDestroyed() {
        editionsLoader.removeEditionsListener(editionsLoaderListener)
        editionDocDeleteManager.removeEditionDocsDeleteListener(editionsDeleteListener)
        networkStateReceiver.removeNetworkStateListener(networkStateListener)
        authManager.removeLoginStateListeners(loginStateChangeListener)
    }

    // Index of the first edition published on or before the given date, otherwise the last index
    fun getSelectedPositionForDate(date: Date): Int {
        var resultPosition = 0
        editionItems.forEachIndexed { index, refinedEdition ->
            val refinedEditionDate = dateFormatUtils.parseOriginalTS(refinedEdition.edition.pubDate)
            // With items dated 10, 8, 6 and date 9 the result is 1; with date 5 nothing matches
            // and the last index 2 is returned; an empty list gives 0.
            if (refinedEditionDate.time - date.time <= 0) {
                return index
            } else {
                resultPosition = index
            }
        }
        return resultPosition
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        editionNavigator.onActivityResult(requestCode,resultCode,data)
    }

    fun onEditionsLoaded(latestEditions: List<RefinedLightEdition>?) {
        addItems(latestEditions)
    }

    fun reset() {
        // Only the visible items are cleared; cached models and supplement state stay untouched.
        editionItems.clear()
        editionsSection.update(editionItems)
    }

    fun updateEditions() {
        // Each edition's status and those of its direct supplements are updated in place on the
        // existing objects, so no items are rebuilt.
        editionItems.forEach {
            refinedEditionsWrapper.updateEditionStatus(it.edition)

            it.edition.supplements
                .map { pair -> pair.refinedEdition }
                .forEach { refinedEdition ->
                    refinedEdition?.let {
                        refinedEditionsWrapper.updateEditionStatus(it)
                    }
                }
        }

        // A single section-wide notify redraws every item with its refreshed status.
        handlerUtils.post {
            editionsSection.notifyChanged()
        }
    }
}
