/*
 * Injectable singleton that says whether the device's active network is connected, using the
 * deprecated NetworkInfo API.
 */
package com.valneZa.h24.epaper.misc.utils

import android.content.Context
import android.net.ConnectivityManager
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NetworkUtils @Inject constructor(private val context: Context) {

    /**
     * True when the active network is connected.
     */
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(): Boolean {
        // The safe cast returns false for a missing or unexpected service instead of throwing.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return manager.activeNetworkInfo?.isConnected == true
    }
}
