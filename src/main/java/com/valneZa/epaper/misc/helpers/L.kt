/*
 * Kotlin wrapper over android.util.Log whose @JvmStatic functions let Java call L.d(...) directly.
 * Every line uses the same tag.
 */
package com.valneZa.epaper.misc.helpers

import android.util.Log

/**
 * App log: debug, error and check-point lines under one tag.
 */
object L {
    private const val TAG = "EPaper"

    @JvmStatic
    fun d(message: String?) {
        // A null message is logged as the text null instead of being passed to Log.
        Log.d(TAG, message ?: "null")
    }

    @JvmStatic
    fun e(message: String?) {
        Log.e(TAG, message ?: "null")
    }

    @JvmStatic
    fun check(message: String?) {
        Log.i(TAG, "check: $message")
    }

    @JvmStatic
    fun printStackTrace(throwable: Throwable?) {
        Log.e(TAG, throwable?.message ?: "error", throwable)
    }
}
