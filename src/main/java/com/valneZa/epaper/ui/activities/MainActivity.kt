/*
 * Runs the home screen: a list driven by a Groupie adapter that holds an expandable region header
 * and an editions section, with a side menu overlay and a login bar on top. onCreate wires the
 * list, menu and footer. It then sets loadingEditionsCallback on the editions loader before
 * calling loadContent. Loading reports come back through that callback, which adds or removes a
 * paging row and hides or updates the footer. Picking a region row empties the editions section,
 * stores the region as default and asks the loader to reload. Dynamic links are handed on both at
 * creation and for each new intent.
 */
package com.valneZa.epaper.ui.activities

import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.valneZa.epaper.data.models.local.RefinedLightEdition
import com.valneZa.epaper.data.models.local.RegionModel
import com.valneZa.epaper.domain.RegionProvider
import com.valneZa.epaper.domain.dynamiclinks.DynamicLinksHandler
import com.valneZa.epaper.misc.broadcastreceivers.NetworkChangeReceiver
import com.valneZa.epaper.misc.helpers.L
import com.valneZa.epaper.misc.ui.logger.UILoggerStatusController
import com.valneZa.epaper.misc.utils.BaseHandlerUtils
import com.valneZa.epaper.ui.adapters.MainGroupAdapter
import com.valneZa.epaper.ui.adapters.dividers.DividerItemDecoration
import com.valneZa.epaper.ui.adapters.items.LoadingItem
import com.valneZa.epaper.ui.adapters.items.edition.OverviewFooterItem
import com.valneZa.epaper.ui.adapters.items.region.RegionItem
import com.valneZa.epaper.ui.customElements.ExpandableHeader
import com.valneZa.epaper.ui.customElements.LoginBar
import com.valneZa.epaper.ui.customElements.editions.EditionsViewContainer
import com.valneZa.epaper.ui.navigators.MenuNavigator
import com.valneZa.epaper.ui.processing.MainActivityAuthProcessing
import com.valneZa.epaper.ui.processing.MainScreenEditionsLoader
import com.valneZa.epaper.ui.view.MenuView
import com.valneZa.h24.epaper.R
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes
import com.xwray.groupie.ViewHolder
import dagger.MembersInjector
import kotlinx.android.synthetic.main.activity_main.*
import javax.inject.Inject

class MainActivity : BaseActivity() {

    /**
     * Request codes compared in onActivityResult; a result for either code whose data has the
     * SHOULD_SHOW_LOGIN_BAR extra reopens the login bar.
     */
    companion object {
        const val PURCHASE_ACTIVITY_REQUEST = 100
        const val ARCHIVE_ACTIVITY_REQUEST = 200
        const val INTRO_SCREEN_LAST_POSITION = "INTRO_SCREEN_LAST_POSITION"
        /**
         * Milliseconds to wait before expanding the login bar after an activity result, whereas
         * the menu's login action expands it with no delay.
         */
        private const val OPEN_LOGIN_BAR_DELAY = 200L
    }

    override var screenName: String = "home"

    @Inject
    lateinit var navigator: MenuNavigator
    @Inject
    lateinit var mainScreenEditionsLoader: MainScreenEditionsLoader
    @Inject
    lateinit var regionProvider: RegionProvider
    @Inject
    lateinit var mainActivityAuthProcessing: MainActivityAuthProcessing
    @Inject
    lateinit var uiLoggerStatusController: UILoggerStatusController
    @Inject
    lateinit var networkChangeReceiver: NetworkChangeReceiver
    @Inject
    lateinit var dynamicLinksHandler: DynamicLinksHandler

    @Inject
    lateinit var handlerUtils: BaseHandlerUtils
    @Inject
    lateinit var editionsViewContainer: EditionsViewContainer
    @Inject
    lateinit var menuInjector: MembersInjector<MenuView>
    @Inject
    lateinit var loginBarInjector: MembersInjector<LoginBar>

    /**
     * Created in initRecyclerView, so it is only usable once onCreate has passed that step;
     * onRegionsLoaded and the region click handler both read it.
     */
    lateinit var expandableHeader: ExpandableHeader
    /**
     * Set in setLayoutElements; the footer's archive listener reads it when clicked.
     */
    private lateinit var menuViewGroup: MenuView

    var groupAdapter: MainGroupAdapter<ViewHolder> = MainGroupAdapter()
    /**
     * Non-null only while that row is in groupAdapter; the region click handler and the
     * loading-finished callback remove it and clear it to null.
     */
    var loadingItem: LoadingItem? = null
    /**
     * Built from groupAdapter on first access, which is initFooter during onCreate.
     */
    private val footer: OverviewFooterItem by lazy { OverviewFooterItem(groupAdapter) }

    private fun expandLoginBar() {
        expandLoginBarWithDuration(0L)
    }

    /**
     * The expand is posted through handlerUtils to run after delay milliseconds rather than
     * inline.
     */
    private fun expandLoginBarWithDuration(delay: Long) {
        handlerUtils.postDelayed({
            (loginbar as LoginBar).expandView()
        }, delay)
    }

    /**
     * Swaps the menu overlay back to the main content; used by the menu's close and login actions,
     * back presses and matching activity results.
     */
    private fun hideMenuView() {
        mainContentView.setVisibility(View.VISIBLE)
        menuView.setVisibility(View.GONE)
    }

    private val loadingEditionsCallback = object : MainScreenEditionsLoader.LoadingStatusListener {
        override fun onRegionsLoaded(regions: List<RegionModel>) {
            expandableHeader.addOrUpdateRegionElements(regions)
        }

        // Page 0 adds no row here. Later pages append one LoadingItem, and the null check keeps a
        // second start from adding a duplicate. The footer is hidden while any page loads.
        override fun onLoadingStarted(page: Int) {
            if (page != 0) {
                if (loadingItem == null) {
                    loadingItem = LoadingItem()
                    groupAdapter.add(loadingItem!!)
                }
            }
            footer.hideFooter()
        }

        // Hides the first-load progress bar, shows the list, drops the paging row if present, then
        // hands the editions on. For example, an empty list for page 2 removes the loading row and
        // hides the footer, while a non-empty list calls footer.onEditionsLoaded.
        override fun onLoadingFinished(
            page: Int,
            refinedEditionsList: List<RefinedLightEdition>
        ) {
            progressBar.visibility = View.GONE
            amRecyclerView.visibility = View.VISIBLE
            if (loadingItem != null) {
                groupAdapter.remove(loadingItem!!)
                loadingItem = null
            }
            editionsViewContainer.onEditionsLoaded(refinedEditionsList)
            if (refinedEditionsList.isEmpty())
                footer.hideFooter()
            else
                footer.onEditionsLoaded()
        }
    }

    private fun initFooter() {
        footer.contactClickListener = { navigator.openContactsActivity() }
        footer.archiveClickListener = { menuViewGroup.openArchiveScreen() }
    }

    private fun initRecyclerView() {
        expandableHeader = ExpandableHeader(regionProvider, groupAdapter)
        val layoutManager = LinearLayoutManager(this)
        amRecyclerView.layoutManager = layoutManager
        amRecyclerView.adapter = groupAdapter
        amRecyclerView.addItemDecoration(DividerItemDecoration(this, R.drawable.divider))
        // A null item animator turns off the list's add, remove and change animations.
        amRecyclerView.itemAnimator = null

        groupAdapter.add(editionsViewContainer.editionsSection)
        // A region tap first drops any paging row left from the old region, resets the editions
        // section, then records the new default region and refreshes the header. Only after that
        // does it ask the loader for the new region's editions.
        groupAdapter.setOnItemClickListener { item, _ ->
            if (item is RegionItem) {
                if (loadingItem != null) {
                    groupAdapter.remove(loadingItem!!)
                    loadingItem = null
                }
                editionsViewContainer.reset()
                regionProvider.updateDefaultRegion(item.region.regionId)
                expandableHeader.updateExpandableHeader()
                mainScreenEditionsLoader.onRegionChanged(item.region)
                footer.hideFooter()
            }
        }
    }

    private fun setLayoutElements() {
        // Both toolbar controls open the menu by hiding the main content and showing the overlay.
        val openSideBarListener = View.OnClickListener {
            mainContentView.visibility = View.GONE
            menuView.visibility = View.VISIBLE
        }
        toolbarRightButton.setOnClickListener(openSideBarListener)
        toolbarMenuText.setOnClickListener(openSideBarListener)
        menuViewGroup = menuView
        menuViewGroup.setCloseMenuListener {
            hideMenuView()
        }
        menuViewGroup.setLoginMenuListener {
            hideMenuView()
            expandLoginBar()
        }
    }

    private fun setupAppCenter() {
        // Starts AppCenter with Analytics and Crashes, using the key from string resources.
        AppCenter.start(application, getString(R.string.hockeyapp_key), Analytics::class.java, Crashes::class.java)
    }

    /**
     * initRecyclerView runs before the loader callback is set, because onRegionsLoaded uses
     * expandableHeader. The listener is assigned before loadContent is called. The receiver
     * registered here is unregistered in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intentFilter = IntentFilter()
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(networkChangeReceiver, intentFilter)
        setContentView(R.layout.activity_main)
        initRecyclerView()
        setLayoutElements()
        initFooter()
        mainActivityAuthProcessing.onContentAvailable()
        mainScreenEditionsLoader.loadingStatusListener = loadingEditionsCallback
        mainScreenEditionsLoader.loadContent()
        uiLoggerStatusController.onHomeAcitivityCreated(this)
        dynamicLinksHandler.handleFirebaseDynamicLinks(intent)
        setupAppCenter()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the editions every time the screen comes back to the foreground.
        editionsViewContainer.updateEditions()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        L.d("onActivityResult $requestCode $resultCode ${data?.toString()}")
        uiLoggerStatusController.checkActivityResult(requestCode, this)
        // For example, a result for request 100 with the extra hides the menu and expands the
        // login bar after 200 ms. Other codes or null data skip this step, but
        // editionsViewContainer still receives every result.
        if ((requestCode == PURCHASE_ACTIVITY_REQUEST || requestCode == ARCHIVE_ACTIVITY_REQUEST )
            && data != null && data.hasExtra("SHOULD_SHOW_LOGIN_BAR")) {
            hideMenuView()
            expandLoginBarWithDuration(OPEN_LOGIN_BAR_DELAY)
        }
        editionsViewContainer.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerReceiver in onCreate.
        unregisterReceiver(networkChangeReceiver)
        mainScreenEditionsLoader.onDestroy()
        editionsViewContainer.editionsViewContainerDestroyed()
        mainActivityAuthProcessing.onDestroy()
        dynamicLinksHandler.onDestroy()
    }

    override fun onBackPressed() {
        // Back first closes the menu overlay; the default back action runs only when the menu is
        // not showing.
        if (menuView.visibility == View.VISIBLE) {
            hideMenuView()
        } else {
            super.onBackPressed()
        }
    }

    fun updateLoginBarVisibility(isUserLoggedIn: Boolean) {
        // The login bar is shown only while the user is logged out.
        loginbar.visibility = if (isUserLoggedIn) View.GONE else View.VISIBLE
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A new intent goes through the same dynamic link handling as the one received in
        // onCreate.
        dynamicLinksHandler.handleFirebaseDynamicLinks(intent)
    }
}
