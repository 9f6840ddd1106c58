/*
 * Groups the IO, Default and Main coroutine contexts in one open class so callers can substitute
 * their own.
 */
package com.valneZa.epaper.misc.coroutines

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers

open class AppExecutors(
    val ioContext: CoroutineContext = Dispatchers.IO,
    val default: CoroutineContext = Dispatchers.Default,
    val uiContext: CoroutineContext = Dispatchers.Main
)
