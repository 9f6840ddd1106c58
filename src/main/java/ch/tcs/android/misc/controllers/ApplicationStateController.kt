/*
 * Keeps a list of ActivityStateListener objects and tells them when the app goes to the background
 * or returns from it. A resume is sent only after a background call, or on the first resume.
 * handleAppInBackground posts the pause callbacks through handlerUtil, so they run later.
 * handleApplicationResumed calls the resume callbacks straight away, inside the lock.
 */
package ch.tcs.android.misc.controllers

import com.valneZa.epaper.misc.controllers.ActivityStateListener
import com.valneZa.epaper.misc.utils.BaseHandlerUtils
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
open class ApplicationStateController @Inject constructor(private val handlerUtil: BaseHandlerUtils) {
    private val activityStateListeners = arrayListOf<ActivityStateListener>()

    /**
     * Starts as true, so the first handleApplicationResumed call already notifies listeners even
     * though no background call came before it.
     */
    private var inBackground = true



    private fun notifyListeners(notify:(listener: ActivityStateListener) -> Unit){
        if (activityStateListeners.isNotEmpty()) {
            // Copies the listeners into a new list in reverse order, so the last listener added is
            // told first. A listener that removes itself during its callback then does not change
            // the list being iterated.
            val listeners = (activityStateListeners.indices.reversed()).map {
                activityStateListeners[it]
            }

            listeners.forEach {
                notify(it)
            }
        }
    }

    private fun postPauseNotification() {
        // Pause callbacks run later through handlerUtil, so they do not run inside the
        // synchronized block of handleAppInBackground.
        handlerUtil.post {
            notifyListeners{listener -> listener.onApplicationPause() }
        }
    }

    private fun notifyApplicationResumed() {
        notifyListeners {listener -> listener.onApplicationResume() }
    }

    open fun addActivityStateListener(activityStateListener: ActivityStateListener) {
        activityStateListeners.add(activityStateListener)
    }

    fun handleAppInBackground() {
        // There is no check here, so each call posts another pause, even if the app is already in
        // the background.
        synchronized(this) {
            inBackground = true

            postPauseNotification()
        }
    }

    fun handleApplicationResumed() {
        synchronized(this@ApplicationStateController) {
            // If the app was not in the background, this call does nothing, so listeners hear one
            // resume per background period.
            if (inBackground) {
                inBackground = false

                notifyApplicationResumed()
            }
        }
    }

    open fun removeActivityStateListener(activityStateListener: ActivityStateListener) {
        activityStateListeners.remove(activityStateListener)
    }
}
