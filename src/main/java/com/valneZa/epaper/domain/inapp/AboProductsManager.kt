/*
 * Supplies the in-app products from three places in turn: the list held in memory, the file cache,
 * or InAppConfigInteractor. A successful network load updates both memory and cache. The selection
 * methods then pick the first visible monthly product, the first visible non-monthly one, or a
 * duration type by id from the held list.
 */
package com.valneZa.epaper.domain.inapp

import com.valneZa.epaper.data.cache.FileCacheManager
import com.valneZa.epaper.data.models.network.AboProduct
import com.valneZa.epaper.data.models.network.AboProductList
import com.valneZa.epaper.data.network.interactors.InAppConfigInteractor
import com.valneZa.epaper.misc.utils.BaseHandlerUtils
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The in-app products (products file from remote config or assets), kept in memory and in the
 * file cache.
 */
@Singleton
class AboProductsManager @Inject constructor(
    private val interactor: InAppConfigInteractor,
    private val fileCacheManager: FileCacheManager,
    private val baseHandlerUtils: BaseHandlerUtils
) {

    companion object {
        private const val CACHE_KEY = "aboProducts"
        const val MONTHLY = "m"
    }

    interface OnAboProductListener {
        fun onLoadAboProducts(aboProducts: List<AboProduct>?)
    }

    private var aboProducts: List<AboProduct>? = null

    /** The products held, else the cached ones, else from the network. */
    fun loadAboProducts(listener: OnAboProductListener) {
        // A held list is posted through baseHandlerUtils instead of being delivered inside this
        // call.
        aboProducts?.let { products ->
            baseHandlerUtils.post { listener.onLoadAboProducts(products) }
            return
        }
        // An empty cached list counts as missing and triggers the network load.
        fileCacheManager.readObjectFromCache(AboProductList::class.java, CACHE_KEY) { cached ->
            if (cached.isNullOrEmpty()) {
                loadAboProductsFromNetwork(listener)
            } else {
                aboProducts = cached
                // A cache hit is delivered directly in the cache callback, without posting.
                listener.onLoadAboProducts(cached)
            }
        }
    }

    fun loadAboProductsFromNetwork(listener: OnAboProductListener) {
        interactor.execute { products, error ->
            if (error == null) {
                aboProducts = products
                // Only successful results are stored; a failure leaves both memory and cache as
                // they were.
                fileCacheManager.cacheElement(AboProductList().apply { addAll(products) }, CACHE_KEY)
            }
            // On error the listener gets the last held list, which is null if nothing was loaded
            // before.
            baseHandlerUtils.post { listener.onLoadAboProducts(if (error == null) products else aboProducts) }
        }
    }

    fun getSubscriptionAboProduct(products: List<AboProduct>): AboProduct? =
        products.firstOrNull { !it.hidden && it.durationType == MONTHLY }

    /**
     * Every visible product whose duration type is not "m" counts here, whatever that type is.
     */
    fun getSingleSubscriptionAboProduct(products: List<AboProduct>): AboProduct? =
        products.firstOrNull { !it.hidden && it.durationType != MONTHLY }

    /**
     * Looks only at the held list, so it returns null before any load or for an unknown id.
     */
    fun getDurationTypeById(productId: String?): String? =
        aboProducts?.firstOrNull { it.id == productId }?.durationType
}
