package com.valneZa.epaper.misc.extensions

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs in GlobalScope, so the job is tied to no lifecycle and is not returned for cancellation.
 */
fun launchSilent(
    context: CoroutineContext = Dispatchers.Main,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
) {
    GlobalScope.launch(context, start, block)
}

suspend fun <T> retryIO(
    times: Int = 3,
    factor: Int = 2000,
    block: suspend (last: Boolean) -> T
): T {
    // With times = 3: two attempts here with waits of 2000 then 4000 ms, then a final attempt
    // whose exception propagates.
    for (i in 1 until times) {
        try {
            return block(false)
        } catch (e: Exception) {
            // you can log an error here and/or make a more finely-grained
            // analysis of the exception to decide if it's justifiable to retry
        }
        delay(((1 shl (i - 1)) * factor).toLong())
    }
    // last attempt
    return block(true)
}

/**
 * Receiver form: launchSilent(this, start, block).
 */
@JvmName("launchSilentIn")
fun CoroutineContext.launchSilent(
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
) = launchSilent(this, start, block)
