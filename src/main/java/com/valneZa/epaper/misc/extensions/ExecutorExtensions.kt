package com.valneZa.epaper.misc.extensions

import com.valneZa.epaper.misc.helpers.L

import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit

fun ExecutorService.shutdownAndAwaitTermination() {
    try {
        L.d("shutdown called")
        // shutdownNow also interrupts running tasks and drops queued tasks that have not started.
        shutdownNow() // Disable new tasks from being submitted
        // Wait a while for existing tasks to terminate
        if (!awaitTermination(5, TimeUnit.SECONDS)) {
            // A timeout is only printed; nothing is thrown.
            println("Pool did not terminate")
        }
    } catch (ie: InterruptedException) {
        // (Re-)Cancel if current thread also interrupted
        shutdownNow()
        // Preserve interrupt status
        Thread.currentThread().interrupt()
    }

}
