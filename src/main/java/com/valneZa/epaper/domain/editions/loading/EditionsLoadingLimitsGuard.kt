/*
 * Guards the start of an edition download behind a limit. Editions already loading or queued are
 * ignored. Otherwise the download starts directly, unless the loader's loading count has reached
 * the maximum cached item count from the delete manager. In that case a two-button dialog is shown
 * instead. One button's callback opens settings and the other still starts the download, so the
 * user can go over the limit.
 */
package com.valneZa.epaper.domain.editions.loading

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import ch.tcs.android.di.scope.ActivityScope
import com.valneZa.epaper.config.model.RefinedEditionStatus
import com.valneZa.epaper.data.models.local.RefinedLightEdition
import com.valneZa.epaper.domain.EditionDocDeleteManager
import com.valneZa.epaper.misc.utils.DialogUtils
import com.valneZa.epaper.ui.navigators.MenuNavigator
import com.valneZa.h24.epaper.R
import javax.inject.Inject

@ActivityScope
class EditionsLoadingLimitsGuard @Inject constructor(
    private val activity: Activity,
    private val menuNavigator: MenuNavigator,
    private val editionsLoader: EditionsDownloadManager,
    private val editionDocDeleteManager: EditionDocDeleteManager,
    private val dialogUtils: DialogUtils
) {

    fun checkDownloadingItemsAndStartIfPossible(refinedEdition: RefinedLightEdition) {
        if (refinedEdition.editionStatus != RefinedEditionStatus.LOADING &&
            refinedEdition.editionStatus != RefinedEditionStatus.LOADING_QUEUED
        ) {
            // The comparison uses >=, so with a maximum of 5 and 5 items loading, the dialog
            // appears rather than the download.
            if (editionsLoader.loadingCount >= editionDocDeleteManager.getMaxCachedItemsCount()) {
                val message = activity.getString(R.string.Available_Downloadings_Alert)

                val builder: AlertDialog.Builder? = dialogUtils.dialogBuilderTwoButtons(
                        null, message, true, {
                    menuNavigator.openSettingsActivity()
                }, true, R.string.Open_Settings, R.string.OK, {
                    editionsLoader.downloadEdition(refinedEdition)
                })
                // If the builder is null, neither a dialog nor a download happens for this
                // edition.
                builder?.show()
            } else {
                editionsLoader.downloadEdition(refinedEdition)
            }
        }
    }
}
