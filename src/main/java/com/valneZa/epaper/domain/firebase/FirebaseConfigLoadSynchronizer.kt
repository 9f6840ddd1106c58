/*
 * Lets a coroutine read the demo date parameter without racing a running fetch. If a fetch is in
 * progress, the caller suspends on a one-shot listener that resumes it with the value when loading
 * ends and then unregisters itself; otherwise the current value returns at once.
 */
package com.valneZa.epaper.domain.firebase

import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

@Singleton
class FirebaseConfigLoadSynchronizer @Inject constructor(
    private val remoteConfigManager: FirebaseRemoteConfigManager
) {
    private fun getFixDemoDateParameter(): String? {
        return remoteConfigManager.getParameterByKey(EditionDateValuesProvider.KEY_FIX_DEMO_DATE)
    }

    private fun waitForConfigLoad(continuation: Continuation<String?>) {
        remoteConfigManager.addFirebaseConfigUpdateListener(object :
            FirebaseRemoteConfigManager.FirebaseConfigLoadingListener {

            override fun onLoadingFinished() {
                continuation.resumeWith(Result.success(getFixDemoDateParameter()))
                remoteConfigManager.removeFirebaseConfigUpdateListener(this)
            }

            // Failure resumes with whatever value is currently active rather than an exception, so
            // callers get a string or null either way.
            override fun onLoadingFailed() {
                continuation.resumeWith(Result.success(getFixDemoDateParameter()))
                remoteConfigManager.removeFirebaseConfigUpdateListener(this)
            }
        })
    }

    //provides info about demo edition date
    suspend fun getFirebaseDemoEditionDate(): String? {
        return if (remoteConfigManager.isFirebaseRemoteConfigLoadInProcess()) {
            suspendCoroutine { continuation ->
                waitForConfigLoad(continuation)
            }
        } else {
            getFixDemoDateParameter()
        }
    }
}
