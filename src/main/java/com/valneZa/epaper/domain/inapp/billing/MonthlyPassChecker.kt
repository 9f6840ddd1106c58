/*
 * Persists a purchased pass's order id, product id and stored time in private preferences, and
 * says whether the pass is still valid. The stored time is read once into an in-memory cache,
 * turned into a Date, and passed through ExpirationDateUtils to get the expiration date.
 * isPassActive compares that date with today's date without its time part.
 */
package com.valneZa.epaper.domain.inapp.billing

import android.content.SharedPreferences
import com.valneZa.epaper.di.qualifiers.PrivateAppPreference
import com.valneZa.epaper.domain.inapp.ExpirationDateUtils
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MonthlyPassChecker @Inject constructor(@PrivateAppPreference private val preferences: SharedPreferences) {

    private val SUBSCRIPTION_KEY = "SUBSCRIPTION"
    private val ORDER_ID_KEY = "ORDER_ID"
    private val SKU_KEY = "SKU"

    /**
     * -1 means not yet loaded; a missing value loads as 0 and is then cached, so preferences are
     * never re-read.
     */
    private var cachedExpirationTime = -1L

    private fun loadExpirationTime(): Long {
        if (cachedExpirationTime == -1L) {
            cachedExpirationTime = preferences.getLong(SUBSCRIPTION_KEY, 0L)
        }

        return cachedExpirationTime
    }

    private fun getSubscriptionDate(): Date? {
        val expirationTime = loadExpirationTime()
        // Zero or a negative time means no pass is stored, so there is no expiration date.
        return if (expirationTime <= 0L) {
            null
        } else {
            Date(expirationTime)
        }
    }

    fun getExpirationDate(): Date? {
        val date = getSubscriptionDate()
        return date?.let { ExpirationDateUtils.getExpirationDate(it.time) }
    }

    fun getOrderId(): String? {
        // Gives an empty string, not null, when nothing was stored.
        return preferences.getString(ORDER_ID_KEY, "")
    }

    fun getProductId(): String? {
        return preferences.getString(SKU_KEY, "")
    }

    fun isPassActive(): Boolean {
        val date = getExpirationDate()
        // The expiration day itself still counts as active, because equal times pass the <= check.
        return date != null && ExpirationDateUtils.getDateWithoutTime(Date()).time <= date.time
    }

    fun storeSubscription(orderId: String?, productId: String?, time: Long) {
        // The cache must be set here, because loadExpirationTime never reloads from preferences
        // once a value is cached.
        cachedExpirationTime = time

        with(preferences.edit()) {
            putString(ORDER_ID_KEY, orderId)
            putString(SKU_KEY, productId)
            putLong(SUBSCRIPTION_KEY, cachedExpirationTime)
            apply()
        }
    }
}
