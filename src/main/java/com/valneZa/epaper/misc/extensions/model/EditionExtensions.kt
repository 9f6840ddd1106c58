/*
 * Picks the Google Play entry from an edition's store products, or null when the list is missing
 * or has none.
 */
package com.valneZa.epaper.misc.extensions.model

import com.valneZa.epaper.data.models.network.Edition
import com.valneZa.epaper.data.models.network.StoreProduct

private const val GOOGLE_PLAY_STORE_NAME = "GOOGLE_PLAY"

fun Edition.getStoreProduct(): StoreProduct? =
    storeProducts?.firstOrNull { it.storeName == GOOGLE_PLAY_STORE_NAME }
