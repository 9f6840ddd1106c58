/*
 * Tracks the latest activity reported through onCreate or onResume, and separately the latest
 * MainActivity, and tells registered listeners when either changes or when the tracked
 * MainActivity is destroyed. The single injected instance holds both references as plain mutable
 * fields, so lifecycle events must be forwarded to it in order.
 */
package com.valneZa.epaper.misc.ui.activity

import androidx.appcompat.app.AppCompatActivity
import com.valneZa.epaper.ui.activities.MainActivity
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ActivityContextProvider @Inject constructor() {

    var currentActivity: AppCompatActivity? = null
    var baseActivity: AppCompatActivity? = null
    private val listeners = arrayListOf<OnActivityChangeListeners>()

    private fun updateActivities(activity: AppCompatActivity) {
        // A MainActivity updates both references, so listeners get onHomeActivityChanged before
        // onCurrentActivityChanged. Reporting the same activity again, as onResume does after
        // onCreate, notifies no one.
        if(activity is MainActivity && baseActivity != activity) {
            baseActivity = activity
            listeners.forEach {
                it.onHomeActivityChanged(activity)
            }
        }
        if(currentActivity != activity) {
            currentActivity = activity
            listeners.forEach {
                it.onCurrentActivityChanged(activity)
            }
        }
    }

    fun addListener(onActivityChangeListener: OnActivityChangeListeners) {

        // A duplicate registration is ignored, so each listener is called once per event.
        if(!listeners.contains(onActivityChangeListener)) {
            listeners.add(onActivityChangeListener)
        }
    }

    fun onCreate(activity: AppCompatActivity) {
        updateActivities(activity)
    }

    fun onDestroy(activity: AppCompatActivity) {
        // A reference is cleared only if it is the activity being destroyed, so a late onDestroy
        // for an old instance leaves a newer one in place.
        if(baseActivity == activity) {
            if(activity is MainActivity) {
                baseActivity = null
                listeners.forEach {
                    it.onHomeActivityDestroyed(activity)
                }
            }
        }
        if(currentActivity == activity) {
            currentActivity = null
        }
    }

    fun onResume(activity: AppCompatActivity) {
        updateActivities(activity)
    }

    fun removeOnActivityChangeListener(onActivityChangeListener: OnActivityChangeListeners) {
        listeners.remove(onActivityChangeListener)
    }

    /**
     * The empty default bodies let a listener override only the callbacks it needs.
     */
    interface OnActivityChangeListeners {
        fun onHomeActivityDestroyed(activity: AppCompatActivity) {}
        fun onHomeActivityChanged(activity: AppCompatActivity) {}
        fun onCurrentActivityChanged(activity: AppCompatActivity) {}
    }
}
