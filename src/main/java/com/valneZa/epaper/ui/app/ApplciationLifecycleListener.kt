/*
 * Forwards start and stop lifecycle events from the owner it observes to
 * ApplicationStateController. ON_STOP reports the app as in the background and ON_START reports it
 * as resumed, each after a debug log line.
 */
package com.valneZa.epaper.ui.app

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import ch.tcs.android.misc.controllers.ApplicationStateController

import com.valneZa.epaper.misc.helpers.L

import javax.inject.Inject

class ApplciationLifecycleListener @Inject constructor(
        private val applicationStateController: ApplicationStateController
) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() {
        L.d("app in background")
        applicationStateController.handleAppInBackground()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        L.d("app in foreground")
        applicationStateController.handleApplicationResumed()
    }
}
