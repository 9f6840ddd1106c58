/*
 * Turns connectivity broadcasts into Boolean callbacks. Each onReceive asks NetworkUtils for the
 * current state and calls every registered listener only when that state differs from the last one
 * seen.
 */
package com.valneZa.epaper.misc.broadcastreceivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.valneZa.h24.epaper.misc.utils.NetworkUtils

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NetworkChangeReceiver @Inject constructor() : BroadcastReceiver() {

    /**
     * Starts false, so a first broadcast that finds no network notifies nobody, while one that
     * finds a network calls every listener with true.
     */
    private var isNetworkAvailableBefore = false
    private val networkStateListeners: MutableList<(Boolean) -> Unit> = mutableListOf()

    @Inject
    lateinit var networkUtils: NetworkUtils

    fun addNetworkStateListener(listener: (Boolean) -> Unit) {
        // Duplicates are found by equality, so registering the same lambda instance twice keeps it
        // once.
        if (networkStateListeners.contains(listener) == false) {
            networkStateListeners.add(listener)
        }
    }

    fun removeNetworkStateListener(listener: (Boolean) -> Unit) {
        networkStateListeners.remove(listener)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        val networkAvailable = networkUtils.isNetworkAvailable()

        if(networkAvailable != isNetworkAvailableBefore) {
            isNetworkAvailableBefore = networkAvailable
            networkStateListeners.forEach { it(networkAvailable) }
        }
    }
}
