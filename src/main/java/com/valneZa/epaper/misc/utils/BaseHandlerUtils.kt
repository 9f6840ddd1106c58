/*
 * Runs callbacks on the main thread's looper, either as soon as possible or after a delay given in
 * milliseconds, through one shared Handler.
 */
package com.valneZa.epaper.misc.utils

import android.os.Handler
import android.os.Looper
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
open class BaseHandlerUtils @Inject constructor() {
    private val handler = Handler(Looper.getMainLooper())

    open fun post(callback: () -> Unit) {
        handler.post { callback.invoke() }
    }

    open fun postDelayed(callback: () -> Unit, delay: Long) {
        handler.postDelayed({ callback.invoke() }, delay)
    }
}
