/*
 * Shows the editions archive one month at a time in a RecyclerView and reloads the list when the
 * user picks another date. onCreate registers a connectivity receiver, puts a header item and the
 * editions section into the adapter, and starts loading the current month. Date changes from the
 * switcher are delayed through a main-thread Handler and then go to loadEditionsForDate. That
 * method either only scrolls, when the period is unchanged, or shows the progress bar and asks the
 * load manager for editions. loadingEditionsCallback then restores the list and scrolls to the
 * selected date, and every step reads the shared archiveDate that checkIsTheSamePeriod writes.
 */
package com.valneZa.epaper.ui.activities

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valneZa.epaper.data.models.local.ArchiveDate
import com.valneZa.epaper.data.models.local.RefinedLightEdition
import com.valneZa.epaper.domain.editions.EditionLoadMangerListener
import com.valneZa.epaper.domain.editions.EditionsLoadManager
import com.valneZa.epaper.misc.broadcastreceivers.NetworkChangeReceiver
import com.valneZa.epaper.misc.utils.ArchiveDateUtils
import com.valneZa.epaper.misc.utils.DialogUtils
import com.valneZa.epaper.misc.utils.IntentUtils
import com.valneZa.epaper.ui.adapters.MainGroupAdapter
import com.valneZa.epaper.ui.adapters.dividers.DividerItemDecoration
import com.valneZa.epaper.ui.adapters.items.edition.EditionHeaderItem
import com.valneZa.epaper.ui.customElements.ArchiveDateSwitcher
import com.valneZa.epaper.ui.customElements.editions.EditionsViewContainer
import com.valneZa.h24.epaper.R
import com.xwray.groupie.ViewHolder

import java.util.Calendar

import javax.inject.Inject

class ArchiveActivity : BaseActivity() {

    @Inject lateinit var intentUtils: IntentUtils
    @Inject lateinit var editionsViewContainer: EditionsViewContainer
    @Inject lateinit var editionsLoadManager: EditionsLoadManager
    @Inject lateinit var networkChangeReceiver: NetworkChangeReceiver
    @Inject lateinit var archiveDateUtils: ArchiveDateUtils
    @Inject lateinit var dialogUtils: DialogUtils

    private lateinit var archiveDate: ArchiveDate
    /**
     * When the connection is lost, the no-connection dialog is kept in dialog and its action
     * finishes the activity. When the connection returns, that same stored dialog is dismissed.
     */
    private var networkStateChangeListener: (Boolean) -> Unit = { isConnectedToNet: Boolean ->
        if (!isConnectedToNet) {
            dialog = dialogUtils.showNoConnectionDialog {
                finish()
            }
        } else
            dialog?.dismiss()
    }
    var dialog: AlertDialog? = null
    /**
     * Bound to the main looper, so delayed reloads run on the UI thread. Its queue is cleared
     * before each new date and again in onDestroy, so a pending reload cannot touch destroyed
     * views.
     */
    private var handler = Handler(Looper.getMainLooper())

    /**
     * Added to the adapter before the editions section, so it takes the first position. This is
     * why scrollToSelectedDate adds one to the position the container returns.
     */
    private val editionsHeaderItem = EditionHeaderItem()
    var groupAdapter: MainGroupAdapter<ViewHolder> = MainGroupAdapter()

    override var screenName: String = "archive"

    companion object {
        private const val REQUEST_DELAY = 1000L
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A purchase result carrying the login-bar extra is passed on to this activity's caller
        // before finishing. finish() does not return early, so the container below still receives
        // the result.
        if (requestCode == MainActivity.PURCHASE_ACTIVITY_REQUEST && data?.hasExtra("SHOULD_SHOW_LOGIN_BAR") == true) {
            setResult(Activity.RESULT_OK, intentUtils.getShouldShowLoginBarIntent())
            finish()
        }
        editionsViewContainer.onActivityResult(requestCode, resultCode, data)
    }

    private val loadingEditionsCallback = object : EditionLoadMangerListener {
        // The isCached flag is not used here. The scroll can read archiveDate because
        // loadEditionsForDate assigns it before any load starts.
        override fun onEditionsLoaded(latestEditions: List<RefinedLightEdition>?, isCached: Boolean) {
            findViewById<ProgressBar>(R.id.aaProgressBar).visibility = View.GONE
            findViewById<RecyclerView>(R.id.aaRecyclerView).visibility = View.VISIBLE
            editionsViewContainer.onEditionsLoaded(latestEditions)
            scrollToSelectedDate()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val filter = IntentFilter().apply {
            addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        }

        registerReceiver(networkChangeReceiver, filter)
        networkChangeReceiver.addNetworkStateListener(networkStateChangeListener)

        setContentView(R.layout.activity_archive)
        // The callback must be set before initRecyclerView, which starts the first load.
        editionsLoadManager.init(loadingEditionsCallback)

        groupAdapter.add(editionsHeaderItem)
        initRecyclerView()
        setupArchiveSwitcher()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Loading is cancelled first so that no callback reaches views after teardown.
        editionsLoadManager.cancelLoading()
        editionsViewContainer.editionsViewContainerDestroyed()
        handler.removeCallbacksAndMessages(null)
        unregisterReceiver(networkChangeReceiver)
        networkChangeReceiver.removeNetworkStateListener(networkStateChangeListener)
    }

    override fun onResume() {
        super.onResume()
        editionsViewContainer.updateEditions()
    }

    private fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.aaRecyclerView).apply {

            val linearLayoutMgr = LinearLayoutManager(this@ArchiveActivity)
            // Item animations are turned off and stable ids are enabled because the whole list is
            // replaced on each reload.
            groupAdapter.setHasStableIds(true)
            this.layoutManager = linearLayoutMgr
            this.adapter = groupAdapter
            this.itemAnimator = null
            this.addItemDecoration(DividerItemDecoration(this@ArchiveActivity, R.drawable.divider))
            // The header shows the current month before any editions arrive.
            updateArchiveHeader(archiveDateUtils.getCurrentMonth(), archiveDateUtils.getCurrentYear())
            groupAdapter.add(editionsViewContainer.editionsSection)
            loadEditionsForCurrentMonth()
        }
    }

    private fun loadEditionsForCurrentMonth(){
        // This passes one more than getCurrentMonth, while updateArchiveHeader gets the raw value.
        // For example, a current month of 4 goes to the header as 4 and to getParamsForArchiveDate
        // as 5.
        val date = archiveDateUtils.getCurrentMonth() + 1
        val archiveDate = archiveDateUtils.getParamsForArchiveDate(date, archiveDateUtils.getCurrentYear())
        loadEditionsForDate(archiveDate)
    }

    // Stores the new date and reports whether it covers the same period as the previous one
    private fun checkIsTheSamePeriod(archiveDateNew: ArchiveDate): Boolean {
        // The first call only stores the date and reports a new period, so the initial load always
        // runs.
        if(!::archiveDate.isInitialized){
            archiveDate = archiveDateNew
            return false
        }

        val oldDate = Calendar.getInstance()
        val calendar = Calendar.getInstance()
        oldDate.time = archiveDate.lastMonthDate
        calendar.time = archiveDateNew.lastMonthDate
        // Only the year and day-of-year of lastMonthDate are compared, so dayCount and selectDate
        // play no part. A date in the same month with a different selectDate counts as the same
        // period and only scrolls.
        val isSamePeriod = oldDate.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) && oldDate.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR)

        // The date is replaced in both cases, so a new selectDate takes effect even when no reload
        // happens.
        archiveDate = archiveDateNew

        if (isSamePeriod) {
            if (archiveDateNew.selectDate != null)
                scrollToSelectedDate()
            return true
        }

        return false
    }

    internal fun loadEditionsForDate(archiveDateNew: ArchiveDate) {
        if (checkIsTheSamePeriod(archiveDateNew))
            return
        findViewById<ProgressBar>(R.id.aaProgressBar).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.aaRecyclerView).visibility = View.GONE
        // The list is reset to the top so that a new month does not open at the old scroll offset.
        findViewById<RecyclerView>(R.id.aaRecyclerView).scrollToPosition(0)

        // This reads archiveDate, which checkIsTheSamePeriod has just set to archiveDateNew.
        editionsLoadManager.loadEditionForCurrentRegion(archiveDate.lastMonthDate, archiveDate.dayCount, true)
    }

    private fun scrollToSelectedDate() {
        if(archiveDate.selectDate != null) {
            val positionToMove = editionsViewContainer.getSelectedPositionForDate(archiveDate.selectDate!!)
            val recyclerView = findViewById<RecyclerView>(R.id.aaRecyclerView)
            val manager = recyclerView.layoutManager as LinearLayoutManager
            // The position is shifted by one to skip the header item.
            manager.scrollToPosition(positionToMove + 1)
        }
    }

    private fun setupArchiveSwitcher() {
        (findViewById<View>(R.id.aaDataSwicher) as? ArchiveDateSwitcher)?.apply {
            // Any request already in flight is cancelled at once, even though the new load waits.
            // A second change within REQUEST_DELAY (1000 ms) removes the first change's pending
            // reload.
            setChangeDateCallback { date ->
                editionsLoadManager.cancelEditionsRequest()
                // Delay the reload so quick successive date changes trigger only one request
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed({
                    // The month and year are read from the switcher when the delayed task runs,
                    // not when the date changed.
                    updateArchiveHeader(this.selectedMonth, this.selectedYear)
                    loadEditionsForDate(date)
                }, REQUEST_DELAY)
            }
        }
    }

    internal fun updateArchiveHeader(month: Int, year: Int) {
        // Header text comes from archiveDateUtils for the month value exactly as the caller passed
        // it.
        val archiveDateString = archiveDateUtils.getArchiveDateString(month, year)
        editionsHeaderItem.updateHeader(archiveDateString)
    }
}
