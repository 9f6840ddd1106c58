/*
 * Wraps a Play Billing client for one activity. Construction starts the connection; once setup
 * reports OK, the listener hears that setup finished and owned purchases are queried. Purchase
 * flows and queries go through executeServiceRequest, which connects first when the service is not
 * connected. Flow results and query results both pass through onPurchasesUpdated, where each
 * purchase is checked against the licence key's RSA signature and only verified ones are kept and
 * reported as the whole kept list.
 */
package com.valneZa.epaper.domain.inapp.billing

import android.app.Activity
import android.util.Base64
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.valneZa.epaper.misc.helpers.L
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

/**
 * Talks to Play Billing: connects, launches purchase flows and queries owned purchases. Only
 * purchases signed for the app's licence key are passed on.
 */
class BillingManager(
    private var activity: Activity,
    private val updatesListener: BillingUpdatesListener,
    private val licence: String
) : PurchasesUpdatedListener {

    interface BillingUpdatesListener {
        fun onBillingClientSetupFinished()
        fun onConsumeFinished(token: String, result: Int)
        fun onPurchasesUpdated(purchases: List<Purchase>?)
    }

    /**
     * The client is built with the activity given at construction; updateActivity changes only the
     * activity used to launch flows.
     */
    private val billingClient: BillingClient = BillingClient.newBuilder(activity).setListener(this).build()
    private var isServiceConnected = false
    private val purchases = mutableListOf<Purchase>()

    /**
     * Starts as SERVICE_DISCONNECTED and then holds the response code of the latest setup attempt,
     * OK or not.
     */
    var billingClientResponseCode = BillingClient.BillingResponseCode.SERVICE_DISCONNECTED
        private set

    init {
        startServiceConnection {
            updatesListener.onBillingClientSetupFinished()
            queryPurchases()
        }
    }

    private fun startServiceConnection(onConnected: () -> Unit) {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                billingClientResponseCode = billingResult.responseCode
                // On a non-OK setup the pending request is dropped and never runs.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    isServiceConnected = true
                    onConnected()
                }
            }

            override fun onBillingServiceDisconnected() {
                // Only the flag is cleared; the next request reconnects through
                // executeServiceRequest.
                isServiceConnected = false
            }
        })
    }

    private fun executeServiceRequest(request: () -> Unit) {
        // When disconnected, the request runs only after a later setup reports OK.
        if (isServiceConnected) request() else startServiceConnection(request)
    }

    fun updateActivity(activity: Activity) {
        this.activity = activity
    }

    fun initiatePurchaseFlow(skuId: String, billingType: String) {
        executeServiceRequest {
            val params = BillingFlowParams.newBuilder().setSku(skuId).setType(billingType).build()
            billingClient.launchBillingFlow(activity, params)
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // Verified purchases are added to the kept list, so a flow result extends it and the
            // listener receives every purchase kept so far.
            purchases?.forEach { handlePurchase(it) }
            updatesListener.onPurchasesUpdated(this.purchases.toList())
        } else {
            // A cancelled or failed flow is only logged; the listener is not called.
            L.d("billing: purchase flow ended with code ${billingResult.responseCode}")
        }
    }

    fun queryPurchases() {
        executeServiceRequest {
            val inApp = billingClient.queryPurchases(BillingClient.SkuType.INAPP)
            // If the in-app query fails, nothing is reported, even if subscriptions could be read.
            if (inApp.responseCode != BillingClient.BillingResponseCode.OK) return@executeServiceRequest
            val owned = inApp.purchasesList.orEmpty().toMutableList()
            val subs = billingClient.queryPurchases(BillingClient.SkuType.SUBS)
            // A failed subscription query leaves only the in-app purchases in the list.
            if (subs.responseCode == BillingClient.BillingResponseCode.OK) owned.addAll(subs.purchasesList.orEmpty())
            // Clearing first makes a query result replace the kept list instead of adding to it.
            this.purchases.clear()
            // The in-app query's OK result is passed on so owned purchases go through the same
            // verification as flow results.
            onPurchasesUpdated(inApp.billingResult, owned)
        }
    }

    private fun handlePurchase(purchase: Purchase) {
        if (!verifyValidSignature(purchase.originalJson, purchase.signature)) {
            L.d("billing: purchase with an invalid signature skipped $purchase")
            return
        }
        purchases.add(purchase)
    }

    /** The store signs each purchase; without the app's licence key nothing verifies. */
    private fun verifyValidSignature(signedData: String, signature: String?): Boolean {
        // An empty licence or a missing signature rejects the purchase without trying to verify.
        if (licence.isEmpty() || signature.isNullOrEmpty()) return false
        return try {
            // The licence is read as a Base64 X.509 public key, and the signature as Base64
            // SHA1withRSA over the purchase's original JSON.
            val key = KeyFactory.getInstance("RSA")
                .generatePublic(X509EncodedKeySpec(Base64.decode(licence, Base64.DEFAULT)))
            Signature.getInstance("SHA1withRSA").run {
                initVerify(key)
                update(signedData.toByteArray())
                verify(Base64.decode(signature, Base64.DEFAULT))
            }
        } catch (e: Exception) {
            // A malformed key or signature counts as unverified instead of throwing.
            false
        }
    }

    fun destroy() {
        billingClient.endConnection()
        // Resetting the flag makes any later request try to connect again.
        isServiceConnected = false
    }
}
