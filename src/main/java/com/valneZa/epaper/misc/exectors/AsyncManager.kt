/*
 * Injectable singleton that passes each Runnable straight to the injected Executor, which chooses
 * the thread and queuing.
 */
package com.valneZa.epaper.misc.exectors

import java.util.concurrent.Executor

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AsyncManager @Inject constructor(private val executor: Executor) {

    fun execute(runnable: Runnable) {
        executor.execute(runnable)
    }
}
