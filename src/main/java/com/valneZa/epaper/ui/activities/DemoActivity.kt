/*
 * Shows a demo list of editions in a RecyclerView. On create it registers a connectivity receiver,
 * inflates the layout, and gives the manager a callback. Then it builds the list around the
 * container's section, shows a spinner while loading, and starts AppCenter. The callback replaces
 * the spinner with the list and hands the editions to the container. Losing the connection shows a
 * dialog whose action closes the activity, and getting it back dismisses that dialog. onDestroy
 * cancels loading, releases the container, clears the handler and undoes the receiver
 * registration.
 */
package com.valneZa.epaper.ui.activities

import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.valneZa.epaper.data.models.local.RefinedLightEdition
import com.valneZa.epaper.domain.editions.DemoEditionsManager
import com.valneZa.epaper.domain.editions.EditionLoadMangerListener
import com.valneZa.epaper.misc.broadcastreceivers.NetworkChangeReceiver
import com.valneZa.epaper.misc.helpers.L
import com.valneZa.epaper.misc.utils.DialogUtils
import com.valneZa.epaper.ui.adapters.MainGroupAdapter
import com.valneZa.epaper.ui.adapters.dividers.DividerItemDecoration
import com.valneZa.epaper.ui.customElements.editions.EditionsViewContainer
import com.valneZa.h24.epaper.R
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes
import com.xwray.groupie.ViewHolder
import kotlinx.android.synthetic.main.activity_demo.*
import javax.inject.Inject

class DemoActivity : BaseActivity() {

    /**
     * Holds the last no-connection dialog so that a reconnect can dismiss it, and each disconnect
     * replaces the reference.
     */
    var dialog: AlertDialog? = null
    var groupAdapter = MainGroupAdapter<ViewHolder>()


    @Inject
    lateinit var editionsViewContainer: EditionsViewContainer
    @Inject
    lateinit var networkChangeReceiver: NetworkChangeReceiver
    @Inject
    lateinit var dialogUtils: DialogUtils
    @Inject
    lateinit var demoEditionsManager: DemoEditionsManager

    override var screenName = "archive"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The receiver is registered before the layout exists, so the listener must not touch
        // views.
        registerReceivers()
        setContentView(R.layout.activity_demo)
        // The callback is set here, before loadEditions calls loadData.
        demoEditionsManager.init(loadingEditionsCallback)
        initRecyclerView()
        loadEditions()
        setupAppCenter()
    }

    override fun onDestroy() {
        super.onDestroy()
        demoEditionsManager.cancelLoading()
        editionsViewContainer.editionsViewContainerDestroyed()
        // A null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null)
        unregisterReceiver(networkChangeReceiver)
        networkChangeReceiver.removeNetworkStateListener(networkStateChangeListener)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the first one right after onCreate, before loading
        // has finished.
        editionsViewContainer.updateEditions()

    }


    private val loadingEditionsCallback = object: EditionLoadMangerListener {
        // A null list is passed on unchanged, and the log then prints "null" for the size.
        override fun onEditionsLoaded(latestEditions: List<RefinedLightEdition>?, isCached: Boolean) {
            L.d("editions size ${latestEditions?.size}")
            adProgressBar.visibility = View.GONE
            adRecyclerView.visibility = View.VISIBLE
            editionsViewContainer.onEditionsLoaded(latestEditions)
        }
    }

    private fun registerReceivers() {
        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(networkChangeReceiver, filter)
        networkChangeReceiver.addNetworkStateListener(networkStateChangeListener)
    }

    /**
     * On false it shows a dialog whose action finishes the activity, and on true it dismisses any
     * dialog still shown.
     */
    private var networkStateChangeListener: (Boolean) -> Unit = { isConnected: Boolean ->
        if(!isConnected) {
            dialog = dialogUtils.showNoConnectionDialog {
                finish()
            }
        } else {
            dialog?.dismiss()
    }
    }

    private var handler = Handler(Looper.getMainLooper())

    private fun initRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(this)
        // Stable ids need each item in the adapter to supply its own unique id.
        groupAdapter.setHasStableIds(true)
        adRecyclerView.layoutManager = linearLayoutManager
        adRecyclerView.adapter = groupAdapter
        // A null animator turns off change animations when the editions update.
        adRecyclerView.itemAnimator = null
        adRecyclerView.addItemDecoration(DividerItemDecoration(this, R.drawable.divider))
        groupAdapter.add(editionsViewContainer.editionsSection)
    }

    private fun loadEditions() {
        adProgressBar.visibility = View.VISIBLE
        adRecyclerView.visibility = View.GONE
        // The list starts at the top each time a load begins.
        adRecyclerView.scrollToPosition(0)
        demoEditionsManager.loadData()
    }

    private fun setupAppCenter() {
        // The AppCenter key comes from a string resource, and the analytics and crash modules are
        // both started.
        AppCenter.start(application, getString(R.string.hockeyapp_key), Analytics::class.java, Crashes::class.java)
    }
}
