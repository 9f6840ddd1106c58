/*
 * Builds the app's side menu as a vertical list whose rows depend on the user's auth and
 * subscription state and on which URLs are configured. Each constructor injects its dependencies
 * through MainActivity's menuInjector. onFinishInflate then picks a menu type, fills menuItems,
 * attaches MenuAdapter and a divider decoration, and wires the click callbacks. A row click passes
 * the row's action code to handleClick, which sends it to the navigator, auth, subscriptions or
 * the host's listeners. updateMenu rebuilds the same list in place, so the menu shows state only
 * as of its last build.
 */
package com.valneZa.epaper.ui.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valneZa.epaper.config.targets.TargetConstants
import com.valneZa.epaper.data.models.local.AboMenuItemModel
import com.valneZa.epaper.data.models.local.MenuItemModel
import com.valneZa.epaper.data.models.local.UserStatus
import com.valneZa.epaper.domain.account.AuthManager
import com.valneZa.epaper.domain.analytics.InAppOpenStatus
import com.valneZa.epaper.domain.subscriptions.SubscriptionsManager
import com.valneZa.epaper.misc.extensions.domain.getUserName
import com.valneZa.epaper.misc.helpers.L
import com.valneZa.epaper.misc.ui.logger.UILoggerStatusController
import com.valneZa.epaper.misc.utils.DialogUtils
import com.valneZa.epaper.ui.activities.MainActivity
import com.valneZa.epaper.ui.adapters.MenuAdapter
import com.valneZa.epaper.ui.navigators.MenuNavigator
import com.valneZa.h24.epaper.misc.utils.NetworkUtils
import com.valneZa.h24.epaper.R
import com.uiloggerlib.R as UiLoggerR
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import javax.inject.Inject

/**
 * The rows are built in code rather than from layout attributes, and the view only works inside a
 * MainActivity because every constructor runs init().
 */
class MenuView : RecyclerView {

    companion object {
        /**
         * Menu type codes come from getMenuType and are switched on by addHeaderMenuItem and
         * addLinks. They are separate from MenuAdapter's row type codes.
         */
        const val TYPE_MENU_LOGGED_IN = 1
        const val TYPE_MENU_LOGIN = 2
        const val TYPE_MENU_SUBSCRIBED = 3
        const val TYPE_MENU_PAYWALL_DISABLED = 4

        /**
         * Action codes are stored in each MenuItemModel and dispatched by handleClick. The
         * separator row uses 0, which matches no branch.
         */
        private const val ACTION_LOGIN = 1
        private const val ACTION_LOGOUT = 2
        private const val ACTION_ABO = 3
        private const val ACTION_ARCHIVE = 4
        private const val ACTION_CONTACTS = 5
        private const val ACTION_SETTINGS = 6
        private const val ACTION_RESTORE_SUBSCRIPTION = 7
        private const val ACTION_NEWS_APPS = 8
        private const val ACTION_FAQ = 9
        private const val ACTION_TERMS_AND_CONDITION = 10
        private const val ACTION_REGISTER = 11
        private const val ACTION_ACTIVATE_ACCOUNT = 12
        private const val ACTION_MY_ACCOUNT = 13
        private const val ACTION_ALVI = 14
        private const val ACTION_PRIVACY_POLICY = 15
    }

    /**
     * These fields are filled by init() during construction, so they are already set when
     * onFinishInflate reads authManager and the others.
     */
    @Inject
    lateinit var menuNavigator: MenuNavigator

    @Inject
    lateinit var inAppOpenStatus: InAppOpenStatus

    @Inject
    lateinit var targetConstants: TargetConstants

    @Inject
    lateinit var subscriptionsManager: SubscriptionsManager

    @Inject
    lateinit var networkUtils: NetworkUtils

    @Inject
    lateinit var dialogUtils: DialogUtils

    @Inject
    lateinit var uiLoggerStatusController: UILoggerStatusController

    @Inject
    lateinit var authManager: AuthManager

    /**
     * The host sets these listeners and they stay null until then. Through the safe calls, a null
     * listener makes the login action or close button do nothing.
     */
    private var loginMenuListener: (() -> Unit)? = null
    private var closeMenuListener: (() -> Unit)? = null

    /**
     * This single list backs the menu. It is cleared and refilled in place on every rebuild, and
     * the same object is handed to MenuAdapter once.
     */
    private val menuItems: MutableList<MenuItemModel> = mutableListOf()

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        layoutManager = LinearLayoutManager(context)

        // The list must be filled before the adapter is created and before the divider provider
        // reads it.
        updateMenuItemList(getMenuType())
        adapter = MenuAdapter(context, menuItems)

        addItemDecoration(HorizontalDividerItemDecoration.Builder(context)
                .sizeResId(R.dimen.divider_size)
                .colorResId(R.color.grey_f0)
                .visibilityProvider(object : FlexibleDividerDecoration.VisibilityProvider {
                    // Dividers are shown only below the plain title rows (row type TYPE_ITEM)
                    override fun shouldHideDivider(position: Int, parent: RecyclerView?): Boolean {
                        // Positions at or past the list end are reported as hidden, so menuItems
                        // is never indexed out of range.
                        return position >= menuItems.size || menuItems[position].rowType != MenuAdapter.TYPE_ITEM
                    }
                })
                .showLastDivider()
                .build())

        (adapter as MenuAdapter).run {
            // The action callback forwards the clicked row's action code to handleClick, and the
            // close callback goes to the host's close listener.
            actionClickCallback = { menuItemModel ->
                handleClick(menuItemModel.actionType)
            }
            closeClickCallback = {
                closeMenuListener?.invoke()
            }
        }

        (adapter as MenuAdapter).run {
            actionClickCallback = { menuItemModel ->
                handleClick(menuItemModel.actionType)
            }
        }
    }

    /**
     * Casting context to MainActivity throws ClassCastException if the view is created with any
     * other context.
     */
    private fun init() {
        (context as MainActivity).menuInjector.injectMembers(this)
    }

    fun setLoginMenuListener(listener: (() -> Unit)?) {
        loginMenuListener = listener
    }

    fun getLoginMenuListener() = loginMenuListener

    fun setCloseMenuListener(listener: (() -> Unit)?) {
        closeMenuListener  = listener
    }

    fun getCloseMenuListener() = closeMenuListener

    /**
     * Order matters here. Paywall-disabled overrides everything, and logged-in is checked before
     * subscribed, so a user who is both gets TYPE_MENU_LOGGED_IN. Only a subscribed status without
     * login yields TYPE_MENU_SUBSCRIBED.
     */
    private fun getMenuType(): Int {
        if (authManager.isPaywallDisabled()) return TYPE_MENU_PAYWALL_DISABLED
        val currentUserStatus: UserStatus = authManager.currentUserStatus
        return when {
            currentUserStatus.isUserLoggedIn -> TYPE_MENU_LOGGED_IN
            currentUserStatus.isUserSubscribed -> TYPE_MENU_SUBSCRIBED
            else -> TYPE_MENU_LOGIN
        }
    }

    private fun handleClick(actionType: Int) {
        L.e("handleClick = $actionType")
        // Codes with no branch, such as the separator's 0, fall through without doing anything.
        when (actionType) {
            ACTION_LOGIN -> loginMenuListener?.invoke()
            ACTION_LOGOUT -> authManager.logout()
            ACTION_ABO -> {
                inAppOpenStatus.setContext(1);
                subscriptionsManager.initiateSubscription()
            }
            ACTION_ARCHIVE -> openArchiveScreen()
            ACTION_CONTACTS -> menuNavigator.openContactsActivity()
            ACTION_SETTINGS -> menuNavigator.openSettingsActivity()
            ACTION_NEWS_APPS -> menuNavigator.openLinkedNewsAppGooglePlayPage()
            ACTION_FAQ -> menuNavigator.openFAQWebPage()
            ACTION_TERMS_AND_CONDITION -> menuNavigator.openTermsAndConditionsWebPage()
            ACTION_REGISTER -> menuNavigator.openRegisterWebPage()
            ACTION_ACTIVATE_ACCOUNT -> menuNavigator.openActivateAccountWebPage()
            ACTION_MY_ACCOUNT -> menuNavigator.openMyAccountWebPage()
            ACTION_ALVI -> {
                // The ALVI row's text and visibility come from uiLoggerStatusController, so the
                // menu is rebuilt right after selection to show the new state.
                uiLoggerStatusController.onAlviMenuSelected(context as Activity)
                updateMenu()
            }
            ACTION_PRIVACY_POLICY -> menuNavigator.openPrivacyPolicyUrl()
        }
    }
    /**
     * Rows are added in order: header, fixed items, optional subscription row, then links. For
     * TYPE_MENU_LOGIN with an abo product and no ALVI, the list is: login header, Archive,
     * Contacts, Settings, the abo row, Activate, Register, then each link whose URL is set, with
     * no separator.
     */
    private fun updateMenuItemList(menuType: Int):List<MenuItemModel> {
        menuItems.clear()

        addHeaderMenuItem(menuType)

        addItems()

        if(menuType == TYPE_MENU_LOGIN){
            // The abo row appears only in the login menu and only while a product is present. Its
            // name and price fall back to empty strings.
            if(subscriptionsManager.subscriptionAboProduct != null){
                menuItems.add(AboMenuItemModel(MenuAdapter.TYPE_ITEM_ABO,
                                                        subscriptionsManager.subscriptionAboProduct?.name ?: "",
                                                        subscriptionsManager.subscriptionAboProduct?.price ?: "",
                                                        ACTION_ABO))
            }
        }

        addLinks(menuType)

        return menuItems
    }

    private fun addHeaderMenuItem(menuType: Int) {
        val type = when (menuType){
            TYPE_MENU_LOGGED_IN -> MenuAdapter.TYPE_HEADER_LOGGED_IN
            TYPE_MENU_SUBSCRIBED -> MenuAdapter.TYPE_HEADER_LOGGED_IN_SUBSCRIBED
            TYPE_MENU_PAYWALL_DISABLED -> MenuAdapter.TYPE_HEADER_PAYWALL_DISABLED
            else -> MenuAdapter.TYPE_HEADER_LOGIN
        }

        // Only the logged-in header carries the user name and the logout action. Every other
        // header gets empty text and the login action, including the subscribed and
        // paywall-disabled headers.
        val userName = if (menuType == TYPE_MENU_LOGGED_IN) authManager.getUserName() else ""
        menuItems.add(MenuItemModel(type, userName, if(menuType == TYPE_MENU_LOGGED_IN) ACTION_LOGOUT else ACTION_LOGIN))
    }

    private fun addItems() {
        menuItems.add(MenuItemModel(MenuAdapter.TYPE_ITEM, context.getString(R.string.Archive), ACTION_ARCHIVE))
        menuItems.add(MenuItemModel(MenuAdapter.TYPE_ITEM, context.getString(R.string.Contacts), ACTION_CONTACTS))
        menuItems.add(MenuItemModel(MenuAdapter.TYPE_ITEM, context.getString(R.string.Settings), ACTION_SETTINGS))

        // The ALVI row is added only when the controller reports it available, and its label is
        // taken from the controller rather than from resources.
        if (uiLoggerStatusController.isAlviMenuItemAvailable()) {
            menuItems.add(MenuItemModel(MenuAdapter.TYPE_ITEM, uiLoggerStatusController.getAlviMenuText(), ACTION_ALVI))
        }
    }

    private fun addLinks(menuType: Int) {
        // This separator row (type TYPE_ITEM_EMPTY, action 0) is left out of the login menu.
        if (menuType != TYPE_MENU_LOGIN) {
            menuItems.add(MenuItemModel(MenuAdapter.TYPE_ITEM_EMPTY, "", 0))
        }

        // Login and subscribed menus get the Activate and Register links. The logged-in menu gets
        // My Account only when its URL is set, and the paywall-disabled menu gets neither.
        if (menuType == TYPE_MENU_LOGIN || menuType == TYPE_MENU_SUBSCRIBED) {
            menuItems.add(MenuItemModel(MenuAdapter.TYPE_ITEM_EXTERNAL_LINK, context.getString(R.string.Activate_the_account), ACTION_ACTIVATE_ACCOUNT))
            menuItems.add(MenuItemModel(MenuAdapter.TYPE_ITEM_EXTERNAL_LINK, context.getString(R.string.Register_the_account), ACTION_REGISTER))
        } else if (menuType != TYPE_MENU_PAYWALL_DISABLED) {
            if (targetConstants.myAccountURL.isNotEmpty()) {
                menuItems.add(MenuItemModel(MenuAdapter.TYPE_ITEM_EXTERNAL_LINK, context.getString(R.string.MyAccount), ACTION_MY_ACCOUNT))
            }
        }
        // Each remaining link appears for every menu type, but only when its URL in
        // targetConstants is non-empty.
        if (targetConstants.newsAppGooglePlayURL.isNotEmpty()) {
            val appName: String = context.getString(UiLoggerR.string.app_name)
            // The NewsApp string is a format pattern that receives the app name from the UI logger
            // library's resources.
            val text: String = String.format(context.getString(R.string.NewsApp), appName)
            menuItems.add(MenuItemModel(MenuAdapter.TYPE_ITEM_EXTERNAL_LINK, text, ACTION_NEWS_APPS))
        }
        if (targetConstants.FAQURL.isNotEmpty()) {
            menuItems.add(MenuItemModel(MenuAdapter.TYPE_ITEM_EXTERNAL_LINK, context.getString(R.string.FAQButtonText), ACTION_FAQ))
        }
        if (targetConstants.termsConditionsUrl.isNotEmpty()) {
            menuItems.add(MenuItemModel(MenuAdapter.TYPE_ITEM_EXTERNAL_LINK, context.getString(R.string.TermsConditions), ACTION_TERMS_AND_CONDITION))
        }
        if (targetConstants.privacyPolicyUrl.isNotEmpty()) {
            menuItems.add(MenuItemModel(MenuAdapter.TYPE_ITEM_EXTERNAL_LINK, context.getString(R.string.PrivacyPolicy), ACTION_PRIVACY_POLICY))
        }
    }

    fun openArchiveScreen() {
        // Without a network connection, the no-connection dialog is shown instead of opening the
        // archive.
        if (networkUtils.isNetworkAvailable()) {
            menuNavigator.openArchiveActivity()
        } else {
            dialogUtils.showNoConnectionDialog()
        }
    }

    /**
     * The menu type is recomputed here, so any change in login, subscription or paywall state
     * since the last build is picked up. The whole adapter is notified because the list is rebuilt
     * wholesale.
     */
    fun updateMenu() {
        updateMenuItemList(getMenuType())
        adapter?.notifyDataSetChanged()
    }

}
