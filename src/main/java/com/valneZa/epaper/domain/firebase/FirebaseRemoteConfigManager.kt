/*
 * Wraps Firebase Remote Config for the app: it fetches and activates config whenever the
 * application resumes, rebuilds a cached list of custom alert entries after each successful fetch,
 * and lets other classes read parameters by key. Registered listeners hear whether a fetch
 * succeeded or failed, and a flag tells callers whether a fetch started on resume is still
 * running.
 */
package com.valneZa.epaper.domain.firebase

import ch.tcs.android.misc.controllers.ApplicationStateController
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.valneZa.epaper.domain.customAlert.model.FirebaseAlertMessage
import com.valneZa.epaper.domain.customAlert.model.FirebaseKeyMessageAlert
import com.valneZa.epaper.misc.controllers.ActivityStateListener
import com.valneZa.epaper.misc.converters.ObjectToStringConverter
import com.valneZa.epaper.misc.helpers.L
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FirebaseRemoteConfigManager @Inject constructor(
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val applicationStateController: ApplicationStateController,
    private val converter: ObjectToStringConverter
) {

    interface FirebaseConfigLoadingListener {
        fun onLoadingFinished()
        /**
         * Default no-op, so listeners that only care about success need implement just
         * onLoadingFinished.
         */
        fun onLoadingFailed() = Unit
    }

    /**
     * Set true only by the resume listener and cleared by either completion path; a direct
     * fetchConfig call leaves it false.
     */
    private var fetchInProcess = false
    private val configLoadingListeners = arrayListOf<FirebaseConfigLoadingListener>()
    /**
     * Cleared and refilled after each successful fetch, and filled on first read if still empty.
     */
    private val keyMessageAlerts = arrayListOf<FirebaseKeyMessageAlert>()

    init {
        // Developer mode off here makes fetchConfig pick the 900-second cache expiry.
        firebaseRemoteConfig.setConfigSettings(
                FirebaseRemoteConfigSettings.Builder().setDeveloperModeEnabled(false).build()
        )

        applicationStateController.addActivityStateListener(object : ActivityStateListener {
            override fun onApplicationResume() {
                // The flag is raised before the fetch starts, so a synchronizer checking it
                // meanwhile waits instead of reading the old values.
                fetchInProcess = true
                fetchConfig()
            }
        })
    }

    private fun fetchRemoteConfig(cacheExpiration: Long) {
        firebaseRemoteConfig
                .fetch(cacheExpiration)
                .addOnCompleteListener(object : OnCompleteListener<Void> {
                    override fun onComplete(task: Task<Void>) {
                        if (task.isSuccessful) {
                            // Activation must precede the alert reload so getString reads the
                            // newly fetched values rather than the previously active ones.
                            firebaseRemoteConfig.activateFetched()
                            keyMessageAlerts.clear()
                            loadKeyMessageAlerts()
                        }
                        fetchInProcess = false
                        // A failed fetch is reported by the failure listener.
                        if (task.isSuccessful) notifyConfigLoadingListeners(true)
                    }
                })
                .addOnFailureListener(object : OnFailureListener {
                    override fun onFailure(e: Exception) {
                        fetchInProcess = false
                        notifyConfigLoadingListeners(false)
                    }
                })
    }

    private fun loadKeyMessageAlerts() {
        // Every parameter whose name starts with customAlert becomes one alert, converted to
        // FirebaseAlertMessage and tagged with its key; if none is found, the list stays empty.
        val keysByPrefix = firebaseRemoteConfig.getKeysByPrefix("customAlert")
        if (keysByPrefix != null && !keysByPrefix.isEmpty()) {
            for (prefix in keysByPrefix) {
                val keyMessageAlert = FirebaseKeyMessageAlert()
                val firebaseRemoteString = firebaseRemoteConfig.getString(prefix)
                keyMessageAlert.firebaseConfigMessage = converter.formString(firebaseRemoteString, FirebaseAlertMessage::class.java)
                keyMessageAlert.key = prefix
                keyMessageAlerts.add(keyMessageAlert)
            }
        }
        L.d("print items size " + keyMessageAlerts.size)
    }

    @Synchronized
    private fun notifyConfigLoadingListeners(success: Boolean) {
        // Listeners are called on a copy while this object's lock is held; a listener removing
        // itself re-enters the lock on the same thread and changes only the original list.
        val listeners = arrayListOf<FirebaseConfigLoadingListener>()
        listeners.addAll(configLoadingListeners)

        for (listener in listeners) {
            if (success) {
                listener.onLoadingFinished()
            } else {
                listener.onLoadingFailed()
            }
        }
    }

    @Synchronized
    fun addFirebaseConfigUpdateListener(listener: FirebaseConfigLoadingListener) {
        configLoadingListeners.add(listener)
    }


    fun fetchConfig() {
        val info = firebaseRemoteConfig.info
        val configSettings = info.configSettings

        val cacheExpiration: Long = if (configSettings.isDeveloperModeEnabled) {
            0
        } else {
            //Caches for 15 minutes
            60 * 15
        }

        fetchRemoteConfig(cacheExpiration)
    }

    /**
     * Returns the live internal list, not a copy, so its contents change after the next successful
     * fetch.
     */
    fun getFirebaseConfigMessages(): List<FirebaseKeyMessageAlert> {
        if (keyMessageAlerts.isEmpty()) {
            loadKeyMessageAlerts()
        }
        return keyMessageAlerts
    }

    fun getParameterByKey(key: String): String? {
        // A key counts as present when any parameter name starts with it; otherwise null is
        // returned without calling getString.
        val keysByPrefix = firebaseRemoteConfig.getKeysByPrefix(key)
        val keyValue = if (keysByPrefix != null && !keysByPrefix.isEmpty())
            firebaseRemoteConfig.getString(key)
        else {
            null
        }
        L.d("Requested key $key")
        return keyValue
    }

    fun isFirebaseRemoteConfigLoadInProcess(): Boolean {
        return this.fetchInProcess
    }

    @Synchronized
    fun removeFirebaseConfigUpdateListener(listener: FirebaseConfigLoadingListener) {
        configLoadingListeners.remove(listener)
    }
}
