package com.valneZa.epaper.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.valneZa.epaper.data.models.local.PurchaseModel
import com.valneZa.epaper.data.models.network.AboProduct
import com.valneZa.epaper.domain.account.AuthManager
import com.valneZa.epaper.domain.analytics.InAppOpenStatus
import com.valneZa.epaper.domain.inapp.InAppManager
import com.valneZa.epaper.domain.subscriptions.SubscriptionsManager
import com.valneZa.epaper.misc.extensions.widget.fixLinkEndArrow
import com.valneZa.epaper.misc.extensions.widget.loadImageWithPlaceHolder
import com.valneZa.epaper.misc.extensions.widget.setAboText
import com.valneZa.epaper.misc.utils.DateFormatUtils
import com.valneZa.epaper.misc.utils.IntentUtils
import com.valneZa.epaper.ui.navigators.MenuNavigator
import com.valneZa.h24.epaper.R
import javax.inject.Inject

/**
 * Paywall screen for one edition: it reads the edition from the launching intent, offers a single
 * purchase and a subscription through SubscriptionsManager, and closes with RESULT_OK plus result
 * extras once access is gained or login is chosen.
 */
class PurchaseActivity : BaseActivity() {

    @Inject
    lateinit var menuNavigator: MenuNavigator

    @Inject
    lateinit var intentUtils: IntentUtils

    @Inject
    lateinit var authManager: AuthManager

    @Inject
    lateinit var dateFormatUtils: DateFormatUtils

    @Inject
    lateinit var inAppOpenStatus: InAppOpenStatus

    @Inject
    lateinit var inAppManager: InAppManager

    @Inject
    lateinit var subscriptionsManager: SubscriptionsManager

    /**
     * Assigned in onCreate from the PURCHASE_MODEL extra, so any use before that throws.
     */
    private lateinit var purchaseModel: PurchaseModel

    /**
     * Registered in onCreate and removed in onDestroy, so its callbacks only run while the
     * activity is alive and may touch the views.
     */
    private val onSubscriptionStatusListener = object : SubscriptionsManager.SubscriptionStatusChanged{
        // When the store products change, the subscription button's visibility, price and name and
        // the single item's name are refreshed.
        override fun onSubscribeObjectsChanged(subscriptionAboProduct: AboProduct?, singleItemAboProduct: AboProduct?) {
            updateMonthSubscriptionButton()
            setSingleSubscriptionName()
        }

        override fun onUserSubscriptionPresent() {
            // A subscription finishes the screen and still allows the registration screen to be
            // requested.
            onBuySuccess()
        }

        override fun onUserReceivedAccessToEdition(productId: String?) {
            // Edition access passes false, so the registration flag in the result is false even
            // for a logged-out user.
            onBuySuccess(false)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenName = "purchase"
        setContentView(R.layout.activity_purchase)

        // Outline clipping and outline providers only exist from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            findViewById<CardView>(R.id.apImageShadowLayout).setClipToOutline(false)
            findViewById<View>(R.id.apWhiteOverlayView).setOutlineProvider(null)
        }

        inAppOpenStatus.setContext(InAppOpenStatus.PAYWALL)
        // The caller must put a PurchaseModel under PURCHASE_MODEL; if the extra is missing or of
        // another type, the cast throws and the activity fails to start.
        purchaseModel = intent.getSerializableExtra(PURCHASE_MODEL) as PurchaseModel
        subscriptionsManager.addPurchaseStatusListener(onSubscriptionStatusListener)
        // Must run before the two calls below, because it blanks the left and right labels that
        // those calls then fill from the store products.
        setupLayoutItems()
        updateMonthSubscriptionButton()
        setSingleSubscriptionName()
    }

    /**
     * GONE rather than INVISIBLE, so the hidden subscription views take no layout space.
     */
    private fun getMonthSubscriptionButtonVisibility(): Int {
        return if (subscriptionsManager.subscriptionAboProduct != null)
            View.VISIBLE
        else
            View.GONE
    }

    private fun onBuySuccess(shouldOpenRegisterScreen: Boolean = true) {
        val intent = Intent()
        intent.putExtra(DOWNLOAD_EDITION_ITEM, purchaseModel.editionId)
        // True only when no user is logged in and the caller allows it, e.g. a logged-out user
        // after onUserSubscriptionPresent.
        intent.putExtra(SHOULD_OPEN_REGISTRATION_SCREEN, !authManager.isUserLoggedIn() && shouldOpenRegisterScreen)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

//    ----------------------------------------------------------
//    UI Setup
//    ----------------------------------------------------------

    private fun setMonthSubscriptionButton() {
        // Lookups inside this block search only the button's own subtree, which is why both
        // buttons can reuse the same child ids.
        with(findViewById<View>(R.id.apSMonthSubscriptionButton)) {
            findViewById<TextView>(R.id.bpLeftValueTextView).text = ""
            findViewById<TextView>(R.id.bpRightValueTextView).text = ""
            findViewById<TextView>(R.id.bpCurrencyTextView).text = CURRENCY
            // The labels start empty; the price and name come later from
            // updateMonthSubscriptionButton.
            setOnClickListener { subscriptionsManager.initiateSubscription() }
        }
    }

    private fun setSingleSubscriptionButton() {
        with(findViewById<View>(R.id.apSingleSubscriptionButton)) {
            findViewById<TextView>(R.id.bpLeftValueTextView).text = ""
            // The price comes from the launching model, while the left label waits for
            // setSingleSubscriptionName.
            findViewById<TextView>(R.id.bpRightValueTextView).text = purchaseModel.storePrice
            findViewById<TextView>(R.id.bpCurrencyTextView).text = CURRENCY
            setOnClickListener { subscriptionsManager.initiatePurchase(purchaseModel.storeProductId) }
        }
    }

    private fun setSingleSubscriptionName() {
        // If no single-item product is known yet, the label stays empty until the listener reports
        // a change.
        subscriptionsManager.singleItemAboProduct?.let { aboProduct ->
            findViewById<View>(R.id.apSingleSubscriptionButton).findViewById<TextView>(R.id.bpLeftValueTextView).text = aboProduct.name
        }
    }

    private fun setupLayoutItems() {
        setSingleSubscriptionButton()
        setMonthSubscriptionButton()
        with(findViewById<TextView>(R.id.apLoginButton)) {
            text = getString(R.string.Login)
        }
        findViewById<ImageView>(R.id.apEditionImageView).loadImageWithPlaceHolder(purchaseModel.pdfURL)
        with(findViewById<View>(R.id.apExternalLinkContainer)) {
            setOnClickListener {
                menuNavigator.openTermsAndConditionsWebPage()
            }
            // Scoped to its container, because the privacy container below has a child with the
            // same id.
            findViewById<TextView>(R.id.imelTitleTextView).apply {
                text = getString(R.string.TermsConditions)
                fixLinkEndArrow()
            }
        }
        with(findViewById<View>(R.id.apPrivacyLinkContainer)) {
            setOnClickListener {
                menuNavigator.openPrivacyPolicyUrl()
            }
            findViewById<TextView>(R.id.imelTitleTextView).apply {
                text = getString(R.string.PrivacyPolicy)
                fixLinkEndArrow()
            }
        }
        // Login also returns RESULT_OK, but with the intent from intentUtils and without the
        // edition extras, so the caller must tell the two outcomes apart by their extras.
        findViewById<View>(R.id.apLoginButton).setOnClickListener {
            setResult(Activity.RESULT_OK, intentUtils.getShouldShowLoginBarIntent())
            finish()
        }

        findViewById<View>(R.id.apFAQButtonContainer).setOnClickListener {
            menuNavigator.openFAQWebPage()
        }
        findViewById<View>(R.id.apContactsScreenButtonContainer).setOnClickListener {
            menuNavigator.openContactsActivity()
        }
        findViewById<View>(R.id.apFAQButtonContainer)
                .findViewById<TextView>(R.id.bbsTextView)
                .setAboText()
        findViewById<View>(R.id.apContactsScreenButtonContainer)
                .findViewById<TextView>(R.id.bbsTextView)
                .text = getString(R.string.Contacts)


        // DATE_PLACEHOLDER joins the label and the date with one space: for the label "A" and the
        // date "B" it yields "A B".
        val chosenDate = dateFormatUtils.formatPurchaseScreenDate(purchaseModel.pubDate)
        findViewById<TextView>(R.id.apFromDateTextView).text = String.format(DATE_PLACEHOLDER,
                getString(R.string.IssueFromDate),
                chosenDate)
    }

    private fun updateMonthSubscriptionButton() {
        // The first call hands the injected InAppManager to subscriptionsManager, and later calls
        // ask the existing manager to refresh its purchases instead.
        if (subscriptionsManager.inAppManager == null) {
            subscriptionsManager.inAppManager = inAppManager
        } else {
            subscriptionsManager.inAppManager?.updatePurchases()
        }


        // The button, its value text and its description card share one visibility, so the
        // description never shows without the button.
        val visibility = getMonthSubscriptionButtonVisibility()
        findViewById<View>(R.id.apSMonthSubscriptionButton).visibility = visibility
        findViewById<TextView>(R.id.apAboValueTextView).visibility = visibility
        findViewById<CardView>(R.id.apAboDescriptionShadowLayout).visibility = visibility

        // Fills the price and name only when a product is present; otherwise these views have just
        // been hidden.
        subscriptionsManager.subscriptionAboProduct?.let { aboProduct ->
            with(findViewById<View>(R.id.apSMonthSubscriptionButton)) {
                findViewById<TextView>(R.id.bpRightValueTextView).text = aboProduct.price
                findViewById<TextView>(R.id.bpLeftValueTextView).text = aboProduct.name
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate; without it the manager would keep calling into
        // a destroyed activity.
        subscriptionsManager.removePurchaseStatusListener(onSubscriptionStatusListener)
    }

    companion object {
        private const val CURRENCY = "CHF"
        private const val DATE_PLACEHOLDER = "%s %s"
        const val SHOULD_SHOW_LOGIN_BAR = "SHOULD_SHOW_LOGIN_BAR"
        /**
         * Keys and values of the extras exchanged with the caller; the registration flag is stored
         * under the string "SHOULD_OPEN_REGISTER_SCREEN", which differs from the constant's name.
         */
        const val PURCHASE_MODEL = "PURCHASE_MODEL"
        const val DOWNLOAD_EDITION_ITEM = "DOWNLOAD_EDITION_ITEM"
        const val SHOULD_OPEN_REGISTRATION_SCREEN = "SHOULD_OPEN_REGISTER_SCREEN"
    }
}
