/*
 * Runs the settings screen: it shows the edition cache size and count, deletes cached editions,
 * edits the maximum cached count, and toggles the breaking news push subscription. onCreate wires
 * the views and registers a delete listener, which onDestroy removes. Each onResume re-reads the
 * push status. Push requests report to one listener, and every path ends in updatePushSwitcher.
 * That method swaps the progress bar back for the switch and redraws it from the subscription it
 * is given. currentPushSubscription holds the last successful result and decides whether a click
 * subscribes or unsubscribes.
 */
package com.valneZa.epaper.ui.activities

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.valneZa.epaper.config.network.PushConstants
import com.valneZa.epaper.config.targets.TargetConstants
import com.valneZa.epaper.data.models.network.PushSubscription
import com.valneZa.epaper.domain.EditionDocDeleteManager
import com.valneZa.epaper.domain.pushes.PushManager
import com.valneZa.epaper.domain.pushes.PushSubscriptionsManager
import com.valneZa.epaper.domain.pushes.PushTokenManager
import com.valneZa.epaper.misc.extensions.android.isPushAllowedBySystem
import com.valneZa.epaper.misc.extensions.widget.setFirstPartBoldText
import com.valneZa.epaper.misc.utils.BaseHandlerUtils
import com.valneZa.epaper.misc.utils.DialogUtils
import com.valneZa.epaper.misc.utils.IntentUtils
import com.valneZa.h24.epaper.R
import com.valneZa.h24.epaper.misc.utils.NetworkUtils
import javax.inject.Inject

class SettingsActivity : BaseActivity() {

    @Inject
    lateinit var targetConstants: TargetConstants
    @Inject
    lateinit var editionDocDeleteManager: EditionDocDeleteManager
    @Inject
    lateinit var dialogUtils: DialogUtils
    @Inject
    lateinit var intentUtils: IntentUtils
    @Inject
    lateinit var networkUtils: NetworkUtils
    @Inject
    lateinit var pushManager: PushManager
    @Inject
    lateinit var pushTokenManager: PushTokenManager
    @Inject
    lateinit var handlerUtils: BaseHandlerUtils

    /**
     * Null until a push call succeeds. isPushesEnabled compares its name with
     * BREAKING_NEWS_SUBSCRIPTION to pick the next action.
     */
    var currentPushSubscription: PushSubscription? = null

    override var screenName: String = "settings"
    /**
     * Kept so repeated clicks reuse an open dialog instead of stacking new ones; both dialog
     * buttons reset it to null.
     */
    private var pushDialog: AlertDialog? = null

    // region listeners
    private val pushSubscriptionListener = object : PushSubscriptionsManager.PushSubscriptionListener{
        override fun onSuccess(pushSubscription: PushSubscription) {
            // Stored before redrawing, so a later onError or dialog dismissal can redraw from this
            // value.
            currentPushSubscription = pushSubscription
            updatePushSwitcher(pushSubscription)
        }
        override fun onError() {
            // The switch is redrawn from the last known subscription.
            updatePushSwitcher(currentPushSubscription)
            // The redraw is posted first, and it sets the switch enabled; the disable below is
            // posted after it.
            if (!networkUtils.isNetworkAvailable()) {
                // With no network the row also stops taking clicks.
                findViewById<ViewGroup>(R.id.asPushSettingContainer).isEnabled = false
                handlerUtils.post {
                    findViewById<SwitchCompat>(R.id.asPushSwitcher).isEnabled = false
                }
            }
        }

    }

    /**
     * The list of deleted items is ignored; any deletion just recomputes the size text.
     */
    private val editionsDeletedListener: (List<String>) -> Unit = { _ -> setupUsedMemorySizeTextView() }

    // endregion

    // region activity methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        setLayoutItems()
        // Paired with the removal in onDestroy so the listener is registered once per activity
        // instance.
        editionDocDeleteManager.addEditionDocsDeleteListener(editionsDeletedListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        editionDocDeleteManager.removeEditionDocsDeleteListener(editionsDeletedListener)
    }

    override fun onResume() {
        super.onResume()
        // Done on every resume rather than in onCreate, so a change made in system settings shows
        // when the user comes back.
        pushManager.registerOnPushesIfNeeded()
        setupPushSettingsSection()
    }
    // endregion

    // region actions
    private fun setLayoutItems() {
        // The resource text holds a literal backslash-t sequence, which is replaced with five
        // non-breaking spaces so the indent does not collapse or wrap.
        findViewById<TextView>(R.id.asDescTextView).text = getString(R.string.Memory_usage_description).replace(
            "\\t",
            "\u00a0\u00a0\u00a0\u00a0\u00a0"
        )
        setupUsedMemorySizeTextView()

        findViewById<TextView>(R.id.asDeleteTextView).apply {
            setOnClickListener {
                // Passes the size refresher as the completion callback, so the text updates after
                // the removal.
                editionDocDeleteManager.removeAllCachedEditions(::setupUsedMemorySizeTextView)
            }
        }

        // edition switcher
        findViewById<View>(R.id.asDataSwitcher).apply {
            findViewById<ImageButton>(R.id.dsLeftButton).setImageResource(R.drawable.ic_minus)
            findViewById<ImageButton>(R.id.dsRightButton).setImageResource(R.drawable.ic_plus)

            findViewById<ImageButton>(R.id.dsLeftButton).setOnClickListener {
                updateSwitcherValue {
                    // The minus button stops at 1: 3 becomes 2, but 1 stays 1. The plus button
                    // below has no upper bound.
                    if(it > 1) it - 1 else it
                }
            }
            findViewById<ImageButton>(R.id.dsRightButton).setOnClickListener {
                updateSwitcherValue {
                    it + 1
                }
            }
            findViewById<TextView>(R.id.dsValueTextView).apply {
                // updateSwitcherValue later parses this text back to an Int, so it must stay a
                // plain number.
                text = editionDocDeleteManager.getMaxCachedItemsCount().toString()
            }

        }

        //push section
        findViewById<SwitchCompat>(R.id.asPushSwitcher).apply {
            setOnClickListener {
                // The switch and the whole row below share one handler, so a tap on either toggles
                // the subscription.
                proceedPushSubscribeEvent()
            }
        }

        findViewById<ConstraintLayout>(R.id.asPushSettingContainer).apply {
            setOnClickListener {
                proceedPushSubscribeEvent()
            }
        }
    }

    private fun setupPushSettingsSection() {
        // Targets that cannot receive pushes hide the whole section.
        if(targetConstants.isAppCanReceivePushes) {
            findViewById<ViewGroup>(R.id.asPushSettingContainer).apply {
                visibility = View.VISIBLE
            }
            // If the system blocks notifications, the switch shows unchecked and no status request
            // is made.
            if(!isPushAllowedBySystem()) {
                findViewById<SwitchCompat>(R.id.asPushSwitcher).apply {
                    isChecked = false
                }
                return
            }
            // The progress bar replaces the switch until the listener's updatePushSwitcher swaps
            // them back.
            findViewById<ProgressBar>(R.id.asPushProgressBar).apply {
                visibility = View.VISIBLE
            }
            findViewById<SwitchCompat>(R.id.asPushSwitcher).apply {
                visibility = View.GONE
            }
            pushManager.getPushSubscriptionStatus(pushSubscriptionListener)
        } else {
            findViewById<ViewGroup>(R.id.asPushSettingContainer).apply {
                visibility = View.GONE
            }
        }
    }

    // region helpers
    private fun isPushesEnabled(): Boolean = isPushAllowedBySystem() &&
        currentPushSubscription?.name == PushConstants.BREAKING_NEWS_SUBSCRIPTION

    private fun proceedPushSubscribeEvent() {
        // While the system blocks notifications, a tap opens the dialog instead of calling the
        // push manager.
        if (!isPushAllowedBySystem()) {
            showPushDisabledDialog()
            return
        }

        findViewById<ProgressBar>(R.id.asPushProgressBar).apply {
            visibility = View.VISIBLE
        }
        findViewById<SwitchCompat>(R.id.asPushSwitcher).apply {
            visibility = View.GONE
        }
        // Unsubscribes only when the system allows pushes and the last subscription is breaking
        // news; otherwise it subscribes, including when no subscription is known yet.
        if(isPushesEnabled()) {
            pushManager.unsubscribeFromPushes(pushSubscriptionListener)
        } else {
            pushManager.subscribeOnPushes(pushSubscriptionListener)
        }
    }

    fun setupUsedMemorySizeTextView() {
        editionDocDeleteManager.getEditionsCacheFolderSize { cacheSizeStr ->
            val memoryStr = getString(R.string.Memory)

            // The Memory format string receives the size text and the cached item count.
            findViewById<TextView>(R.id.asSpaceValueTextView).text = String.format(
                    memoryStr,
                    cacheSizeStr,
                    editionDocDeleteManager.getCurrentlyCachedItemsCount()
                )
            // Bolds the first cacheSizeStr.length characters and keeps the rest plain. This relies
            // on the formatted text starting with the size, e.g. "12 MB" followed by the count
            // text.
            findViewById<TextView>(R.id.asSpaceValueTextView).apply {
                setFirstPartBoldText(
                    cacheSizeStr,
                    text.subSequence(cacheSizeStr.length, text.length).toString())
            }
        }
    }

    private fun showPushDisabledDialog() {
        // isShowing != true also covers a null dialog, so the first tap always builds one.
        if (pushDialog?.isShowing != true) {
            pushDialog = dialogUtils.dialogBuilderTwoButtons(
                targetConstants.currentNewsPaperName,
                getString(R.string.PushNotificationDisabled),
                false,
                {
                    // The positive button opens the app's push settings; onResume then re-reads
                    // the status when the user returns.
                    intentUtils.openAppPushSettingsScreen()
                    pushDialog = null
                },
                true, R.string.Yes, R.string.No, {
                    pushDialog = null
                    // The negative button redraws the switch from the last known subscription,
                    // undoing the checked state the click toggled.
                    updatePushSwitcher(currentPushSubscription)
                })?.show()
        }
    }

    fun updatePushSwitcher(pushSubscription: PushSubscription?) {
        // The view changes go through handlerUtils.post instead of running inline. The switch is
        // re-enabled here, which undoes an earlier offline disable.
        handlerUtils.post {
            findViewById<SwitchCompat>(R.id.asPushSwitcher).apply {
                isChecked = pushSubscription?.name == PushConstants.BREAKING_NEWS_SUBSCRIPTION
            }
            findViewById<ProgressBar>(R.id.asPushProgressBar).apply {
                visibility = View.GONE
            }
            findViewById<SwitchCompat>(R.id.asPushSwitcher).apply {
                visibility = View.VISIBLE
                isEnabled = true
            }
        }
    }

    private fun updateSwitcherValue (getResultValue: (Int) -> Int) {
        val editionSwitcher = findViewById<View>(R.id.asDataSwitcher)
        // Reads the current limit back from the TextView, not from the manager; toInt throws if
        // the text is not numeric.
        val defaultValue = editionSwitcher.findViewById<TextView>(R.id.dsValueTextView).text.toString().toInt()
        // E.g. a shown 5 with the plus lambda gives 6, which is displayed and then saved.
        val newLimit = getResultValue(defaultValue)
        editionSwitcher.findViewById<TextView>(R.id.dsValueTextView).apply {
            text = newLimit.toString()
        }
        editionDocDeleteManager.setupMaxCachedItemsCount(newLimit)
    }
    // endregion

}
