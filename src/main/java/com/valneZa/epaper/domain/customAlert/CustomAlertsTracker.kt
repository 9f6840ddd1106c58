/*
 * Shows at most one remote-config alert dialog each time the app resumes. At construction it
 * registers as an activity state listener. On each resume it takes the config manager's messages
 * and drops those with no config message, no start date or a key already stored in preferences. It
 * then displays the first one whose date window contains the current time. A key is stored only
 * once its dialog is actually showing, and a stored key keeps that alert out of later checks.
 */
package com.valneZa.epaper.domain.customAlert

import ch.tcs.android.misc.controllers.ApplicationStateController

import com.valneZa.epaper.domain.customAlert.model.FirebaseKeyMessageAlert
import com.valneZa.epaper.domain.customAlert.preferences.FirebaseRemoteConfigPreferences
import com.valneZa.epaper.domain.customAlert.ui.FirebaseCustomAlertDialog
import com.valneZa.epaper.domain.firebase.FirebaseRemoteConfigManager
import com.valneZa.epaper.misc.controllers.ActivityStateListener
import com.valneZa.epaper.misc.helpers.L

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CustomAlertsTracker @Inject constructor(
    private val configManager: FirebaseRemoteConfigManager,
    private val firebaseRemoteConfigPreferences: FirebaseRemoteConfigPreferences,
    private val applicationStateController: ApplicationStateController,
    private val customAlertDialog: FirebaseCustomAlertDialog
) {
    init {
        applicationStateController.addActivityStateListener(object : ActivityStateListener {
            override fun onApplicationPause() {
                super.onApplicationPause()
            }

            override fun onApplicationResume() {
                checkEvents()
            }
        })
    }

    /**
     * An empty message list ends the check before any filtering.
     */
    private fun checkEvents() {
        val messages = configManager.getFirebaseConfigMessages()
        if (messages.isEmpty()) {
            return
        }

        val actualKeyAlertsObject = messages.filter { isKeyMessageObjectActual(it) }
        checkExpressions(actualKeyAlertsObject)
    }

    /**
     * Walks the list in the order the config manager returned it and stops after the first
     * displayable alert. Any further matches wait for a later resume.
     */
    private fun checkExpressions(localArray: List<FirebaseKeyMessageAlert>?) {
        if (localArray.isNullOrEmpty()) return
        for (keyMessageObject in localArray) {
            if (isAlertActual(keyMessageObject)) {
                display(keyMessageObject)
                return
            } else {
                L.d("expression $keyMessageObject false")
            }
        }
    }

    private fun display(firebaseKeyMessageObject: FirebaseKeyMessageAlert) {
        // If a dialog is already on screen, nothing is shown or stored, so this alert stays
        // eligible.
        if(customAlertDialog.isShowing()) return
        L.d("display for key " + firebaseKeyMessageObject.key)
        customAlertDialog.showAlertDialog(firebaseKeyMessageObject)
        // Storing the key keeps the alert from being shown again; an alert that did not appear is
        // retried on a later resume.
        if (customAlertDialog.isShowing()) {
            firebaseRemoteConfigPreferences.put(firebaseKeyMessageObject.key)
        }
    }

    /**
     * Both bounds are strict. startDate parses to local midnight of that day, so the alert is live
     * only after that instant. The end day's midnight stops it, so the end day itself is excluded.
     * A null endDate leaves the window open. An unparsable date yields false.
     */
    private fun isAlertActual(firebaseKeyMessageObject: FirebaseKeyMessageAlert): Boolean {
        val currentDate = Date()
        try {
            if (currentDate.after(parseDate(firebaseKeyMessageObject.firebaseConfigMessage.startDate))
                && (firebaseKeyMessageObject.firebaseConfigMessage.endDate == null
                        || currentDate.before(parseDate(firebaseKeyMessageObject.firebaseConfigMessage.endDate)))
            ) {
                return true
            }
        } catch (ignored: ParseException) {}

        return false
    }

    /**
     * Only the start date is checked for null here. The end date is checked later in
     * isAlertActual.
     */
    private fun isKeyMessageObjectActual(keyMessageObject: FirebaseKeyMessageAlert): Boolean {
        val firebaseConfigMessage = keyMessageObject.firebaseConfigMessage
        return (firebaseConfigMessage != null && firebaseConfigMessage.startDate != null
                && !firebaseRemoteConfigPreferences.contains(keyMessageObject.key))
    }

    /**
     * Parses yyyyMMdd with Locale.US in the device's default time zone. Each call makes its own
     * formatter. Unparsable text throws ParseException, which isAlertActual catches.
     */
    private fun parseDate(date: String): Date {
        val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.US)
        val value = dateFormat.parse(date)
        return value
    }

}
