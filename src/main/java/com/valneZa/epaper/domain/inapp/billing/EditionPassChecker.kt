package com.valneZa.epaper.domain.inapp.billing

import android.content.SharedPreferences
import com.valneZa.epaper.di.qualifiers.PrivateAppPreference
import javax.inject.Inject

/**
 * Product ids of the single editions bought. Unscoped: the preferences are read on each call.
 */
class EditionPassChecker @Inject constructor(@PrivateAppPreference private val preferences: SharedPreferences) {

    private val BOUGHT_PRODUCTS_KEY = "BOUGHT_PRODUCTS"

    val boughtProducts: List<String>
        get() = preferences.getStringSet(BOUGHT_PRODUCTS_KEY, null)?.toList() ?: emptyList()

    fun storePurchasedProductId(productId: String) {
        // A copy is written: the set returned by getStringSet must not be modified.
        preferences.edit().putStringSet(BOUGHT_PRODUCTS_KEY, (boughtProducts + productId).toSet()).apply()
    }
}
