/*
 * Holds the current subscription and single-item products and relays purchase events from an
 * InAppManager to registered SubscriptionStatusChanged listeners. Assigning inAppManager registers
 * this class as its purchase listener and loads the products. Only after that load does it call
 * init on the new manager. Each finished remote-config load reloads the products from the network.
 * Listeners hear about product changes only when something actually differs. The purchase methods
 * just check ids and delegate to the current InAppManager.
 */
package com.valneZa.epaper.domain.subscriptions

import com.valneZa.epaper.data.models.network.AboProduct
import com.valneZa.epaper.domain.firebase.FirebaseRemoteConfigManager
import com.valneZa.epaper.domain.inapp.AboProductsManager
import com.valneZa.epaper.domain.inapp.InAppManager
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SubscriptionsManager @Inject constructor(
        private val aboProductsManager: AboProductsManager,
        firebaseRemoteConfigManager: FirebaseRemoteConfigManager) : InAppManager.PurchaseStatusListener {

    /**
     * The setter registers and loads products on every assignment, including null. The callback's
     * init call uses the manager passed in, captured from the setter, not whatever the field holds
     * when loading finishes.
     */
    var inAppManager: InAppManager? = null
        set(inAppManager) {
            inAppManager?.let {
                inAppManager.addPurchaseStatusListener(this)
            }
            field = inAppManager

            aboProductsManager.loadAboProducts(object : AboProductsManager.OnAboProductListener {
                override fun onLoadAboProducts(aboProducts: List<AboProduct>?) {
                    onAboProductsLoaded(aboProducts)
                    inAppManager?.init()
                }
            })
        }

    /**
     * Both are replaced by onAboProductsLoaded. Writing them directly skips listener notification.
     */
    var subscriptionAboProduct: AboProduct? = null
    var singleItemAboProduct: AboProduct? = null
    private val purchaseStatusListeners = ArrayList<SubscriptionStatusChanged>()

    /**
     * Registered once at construction. Every finished config load triggers a network reload whose
     * result goes through the same change check.
     */
    init {
        firebaseRemoteConfigManager.addFirebaseConfigUpdateListener(object : FirebaseRemoteConfigManager.FirebaseConfigLoadingListener {
            override fun onLoadingFinished() {
                aboProductsManager.loadAboProductsFromNetwork(object : AboProductsManager.OnAboProductListener {
                    override fun onLoadAboProducts(aboProducts: List<AboProduct>?) {
                        onAboProductsLoaded(aboProducts)
                    }
                })
            }
        })
    }

    /**
     * A null list is ignored, leaving the previous products in place.
     */
    private fun onAboProductsLoaded(aboProducts: List<AboProduct>?) {
        if (aboProducts != null) {
            val subscriptionProduct = aboProductsManager.getSubscriptionAboProduct(aboProducts)
            val singleSubscriptionProduct = aboProductsManager.getSingleSubscriptionAboProduct(aboProducts)

            // Uses equals. A reload that returns the same two products notifies nobody, while a
            // change in either one replaces both and tells every listener.
            if (subscriptionProduct != subscriptionAboProduct || this.singleItemAboProduct != singleSubscriptionProduct) {
                subscriptionAboProduct = subscriptionProduct
                singleItemAboProduct = singleSubscriptionProduct

                for (purchaseStatusListener in purchaseStatusListeners) {
                    purchaseStatusListener.onSubscribeObjectsChanged(subscriptionAboProduct, singleItemAboProduct)
                }
            }
        }
    }

    @Synchronized
    fun addPurchaseStatusListener(purchaseStatusListeners: SubscriptionStatusChanged) {
        this.purchaseStatusListeners.add(purchaseStatusListeners)
    }

    fun initiatePurchase(productId: String?) {
        // A null or empty id does nothing and reports nothing back.
        if (productId.isNullOrEmpty()) return
        inAppManager?.initiatePurchaseDailyPass(productId)
    }

    fun initiateSubscription() {
        // Returns early when no subscription product has been loaded yet or its id is empty.
        if (subscriptionAboProduct?.id.isNullOrEmpty()) return
        inAppManager?.initiatePurchaseSubscription(subscriptionAboProduct?.id)
    }


    @Synchronized
    override fun onAccessBought(productId: String?) {
        for (purchaseStatusListener in purchaseStatusListeners) {
            purchaseStatusListener.onUserReceivedAccessToEdition(productId)
        }
    }

    @Synchronized
    override fun onSubscriptionPresent() {
        for (purchaseStatusListener in purchaseStatusListeners) {
            purchaseStatusListener.onUserSubscriptionPresent()
        }
    }

    override fun onPurchaseError() {

    }

    @Synchronized
    fun removePurchaseStatusListener(purchaseStatusListener: SubscriptionStatusChanged) {
        this.purchaseStatusListeners.remove(purchaseStatusListener)
    }

    /**
     * Every method has an empty default body, so an implementer overrides only the events it cares
     * about.
     */
    interface SubscriptionStatusChanged {
        fun onUserReceivedAccessToEdition(productId: String?) {}

        fun onUserSubscriptionPresent() {}

        fun onSubscribeObjectsChanged(subscriptionAboProduct: AboProduct?, singleItemAboProduct: AboProduct?) {}
    }
}
