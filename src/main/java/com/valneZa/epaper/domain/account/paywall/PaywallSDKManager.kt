/*
 * Wraps the paywall connector SDK in one app-wide object that handles login, logout, device
 * registration and session checks, and keeps the resulting user and session id in
 * PaywallPreferences. Each callback-based connector call is turned into a suspend function with
 * suspendCoroutine, and the public entry points run these inside coroutines on the executors' UI
 * context. Every change to the session id goes through updateSessionId, which saves the new value
 * and notifies sessionIdChangeListener. Whenever the application resumes, the code checks device
 * registration and then either registers the device or revalidates the stored session.
 */
package com.valneZa.epaper.domain.account.paywall

import android.content.Context

import ch.tcs.android.misc.controllers.ApplicationStateController

import com.celeraone.connector.sdk.C1Connector
import com.celeraone.connector.sdk.datamodel.Session
import com.celeraone.connector.sdk.datamodel.responses.C1ConnectorGetLoginTicketResponse
import com.celeraone.connector.sdk.datamodel.responses.C1ConnectorSessionResponse
import com.celeraone.connector.sdk.datamodel.responses.C1ConnectorTrackingIdResponse
import com.celeraone.connector.sdk.exception.PreferencesException
import com.celeraone.connector.sdk.model.C1ConnectorSettings
import com.celeraone.connector.sdk.model.entity.ManagerEntity
import com.celeraone.connector.sdk.remoting.ApiResponseStatus
import com.celeraone.connector.sdk.remoting.WebServiceCallback
import com.celeraone.connector.sdk.remoting.WebServiceException
import com.valneZa.epaper.data.models.local.PaywallUser
import com.valneZa.epaper.domain.firebase.FirebaseConfigValuesProvider
import com.valneZa.epaper.misc.controllers.ActivityStateListener
import com.valneZa.epaper.misc.coroutines.AppExecutors
import com.valneZa.epaper.misc.extensions.launchSilent
import com.valneZa.epaper.misc.helpers.L
import com.valneZa.epaper.misc.helpers.Strings
import com.valneZa.epaper.misc.preferences.PaywallPreferences

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@Singleton
class PaywallSDKManager @Inject constructor(
    private val context: Context,
    applicationStateController: ApplicationStateController,
    private val paywallPreference: PaywallPreferences,
    private val paywallCredentialsProvider: PaywallCredentialsProvider,
    private val firebaseConfigValuesProvider: FirebaseConfigValuesProvider,
    private val appExecutors: AppExecutors
) {

    /**
     * Both values are read from preferences when the object is built, so a session saved through
     * updateSessionId or saveSession is restored on the next start.
     */
    var sessionId: String = paywallPreference.getSessionId()
    var paywallUser: PaywallUser? = paywallPreference.getPaywallUser()

    /**
     * Called with the new id only when updateSessionId actually changes it, including the empty
     * string on logout or when the session is invalidated.
     */
    var sessionIdChangeListener: ((String) -> Unit)? = null

    companion object {

        const val PAYWALL_DISABLE = 1
        const val DEFAULT_PAYWALL_VALUE_DISABLE = 0

        val BASE_URL: String by lazy {
                "https://paywall.example/cre-1.0/api"
        }
    }

    private lateinit var connector: C1Connector

    /**
     * The remote value only disables the paywall when it parses to exactly 1. For example, "1"
     * gives true, while "0", "abc", null or "" give false, because a failed parse falls back to
     * DEFAULT_PAYWALL_VALUE_DISABLE.
     */
    val isPaywallDisabled: Boolean
        get() {
            val paywallDisabledStatus = firebaseConfigValuesProvider.paywallDisabledStatus

            return if (!paywallDisabledStatus.isNullOrEmpty()) paywallDisabledStatus.toIntOrNull() ?: DEFAULT_PAYWALL_VALUE_DISABLE == PAYWALL_DISABLE else false
        }

    val trackingId: String
        get() = connector.trackingId

    /**
     * Login state is inferred from the session id alone, so anything that clears it through
     * updateSessionId("") counts as a logout.
     */
    val isUserLoggedIn
        get() = sessionId.isNotEmpty()

    init {
        // The connector must be assigned first, because trackingId and every suspend helper read
        // it.
        connector = C1Connector(context, createConnectorSettings())

        // A PreferencesException here is only logged, and construction continues without the
        // security header.
        try {
            connector.enableNetworkSecurityHeader(true)
        } catch (e1: PreferencesException) {
            L.e("Preference exception please check service key and Secret")
        }

        // Registers a hook so that checkDeviceRegistration runs on every application resume, for
        // as long as this singleton lives.
        applicationStateController.addActivityStateListener(object : ActivityStateListener {
            override fun onApplicationResume() {
                checkDeviceRegistration()
            }
        })
    }

    /**
     * The callback receives the freshly saved paywallUser, or null if the ticket request or
     * authentication failed. It is invoked from the coroutine launched on the UI context.
     */
    fun loginUser(login: String, password: String, callback: (PaywallUser?) -> Unit) {
        appExecutors.uiContext.launchSilent {

            val ticket = createLoginTicket()
            var session: Session? = null
            // createLoginTicket reports every failure as "", so this single check covers a bad
            // status, a failure, a cancellation and a null ticket.
            if (!ticket.isNullOrEmpty()) {
                session = authSession(login, password)
                saveSession(session)
            }

            // When the ticket or authentication fails, the callback gets null.
            callback.invoke(if (session != null) paywallUser else null)
        }
    }

    /**
     * The terminate request runs in its own launch on the IO context, and its Boolean result is
     * not consulted. The local user and session id are cleared whatever the server answers.
     */
    fun logout() {
        appExecutors.uiContext.launchSilent {

            appExecutors.ioContext.launchSilent {
                modifyStatus(ManagerEntity.SessionState.TERMINATE)
            }

            paywallUser = null
            paywallPreference.saveUser(paywallUser)
            updateSessionId("")
        }
    }

    /**
     * Every callback path, and the catch for a synchronous PreferencesException, resumes exactly
     * once. A second resume on the same continuation would throw IllegalStateException.
     */
    internal suspend fun authSession(login: String,
                                     password: String) = suspendCoroutine<Session?> { cont ->
        try {
            connector.createGlobalSession(login, password, true, object : WebServiceCallback<C1ConnectorSessionResponse> {
                override fun onSuccess(status: ApiResponseStatus?, response: C1ConnectorSessionResponse?) {
                    if (status == ApiResponseStatus.OK) {
                        cont.resume(response?.session)
                    } else {
                        cont.resume(null)
                    }
                }

                override fun onFailure(exception: Exception?) {
                    L.d("auth Session exception ${exception?.message}")
                    cont.resume(null)
                }

                override fun onCancel() {
                    cont.resume(null)
                }
            })
        } catch (e1: PreferencesException) {
            L.printStackTrace(e1)
            cont.resume(null)
        }
    }

    /**
     * On failure this resumes with "" rather than null, which matters to the isNullOrEmpty check
     * in loginUser.
     */
    private suspend fun createLoginTicket() = suspendCoroutine<String?> { cont ->
        try {
            connector.createLoginTicket(object : WebServiceCallback<C1ConnectorGetLoginTicketResponse> {
                override fun onSuccess(status: ApiResponseStatus?, response: C1ConnectorGetLoginTicketResponse?) {
                    if (status == ApiResponseStatus.OK) {
                        cont.resume(response!!.login_ticket)
                    } else {
                        cont.resume("")
                    }
                }

                override fun onFailure(exception: Exception?) {
                    L.d("createLoginTicket exception ${exception?.message}")
                    cont.resume("")
                }

                override fun onCancel() {
                    cont.resume("")
                }
            })
        } catch (e1: PreferencesException) {
            cont.resume("")
        }
    }

    /**
     * Resumes true on any onSuccess callback, whatever the status, and false on failure, cancel or
     * a PreferencesException.
     */
    private suspend fun modifyStatus(status: ManagerEntity.SessionState) = suspendCoroutine<Boolean> { cont ->
        try {
            connector.terminateGlobalSession(object : WebServiceCallback<Void> {

                override fun onSuccess(status: ApiResponseStatus?, response: Void?) {
                    cont.resume(true)
                }

                override fun onFailure(exception: Exception?) {
                    L.d("terminateGlobalSession exception ${exception?.message}")
                    cont.resume(false)
                }

                override fun onCancel() {
                    cont.resume(false)
                }
            })
        } catch (e1: PreferencesException) {
            L.printStackTrace(e1)
            cont.resume(false)
        }
    }

    /**
     * A missing tracking id in the response is reported as "", the same value used for failure and
     * cancellation.
     */
    private suspend fun registerDeviceRequest()= suspendCoroutine<String?> { cont ->
        try {
            connector.registerDeviceForService(paywallCredentialsProvider.getServicesId(), paywallCredentialsProvider.getCampaignId(), object : WebServiceCallback<C1ConnectorTrackingIdResponse> {
                override fun onSuccess(status: ApiResponseStatus?, response: C1ConnectorTrackingIdResponse?) {
                    val tracking_id = response?.tracking_id ?: ""
                    cont.resume(tracking_id)
                }

                override fun onFailure(exception: Exception?) {
                    L.d("registerDeviceRequest exception ${exception?.message}")
                    cont.resume("")
                }

                override fun onCancel() {
                    cont.resume("")
                }
            })
        } catch (e1: PreferencesException) {
            cont.resume("")
            L.d("registerDevice failed exection ${e1.message}")
        }
    }

    /**
     * Revalidates the stored global session. A failure is routed through handleSessionError, so a
     * 404 also clears the local session id before this resumes with null.
     */
    private suspend fun sessionServiceTicket() = suspendCoroutine<Session?> { cont ->
        try {
            connector.validateGlobalSession(object : WebServiceCallback<C1ConnectorSessionResponse> {
                override fun onSuccess(status: ApiResponseStatus?, response: C1ConnectorSessionResponse?) {
                    if (status == ApiResponseStatus.OK) {
                        cont.resume(response?.session)
                    } else {
                        cont.resume(null)
                    }
                }

                override fun onFailure(exception: Exception?) {
                    L.d("sessionServiceTicket exception ${exception?.message}")
                    cont.resume(handleSessionError(exception))
                }

                override fun onCancel() {
                    cont.resume(null)
                }
            })
        } catch (e1: PreferencesException) {
            cont.resume(null)
        }
    }

    // A 404 from the session check clears the locally stored session id
    private fun handleSessionError(exception: Exception?): Session? {
        // Only a WebServiceException carries a status. Any other exception, or a status other than
        // 404, leaves the session untouched.
        if (exception != null && exception is WebServiceException) {
            if (exception.status == 404) {
                updateSessionId("")
            }
        }
        // Always returns null, so the caller's saveSession call becomes a no-op.
        return null
    }

    private fun checkDeviceRegistration() {
        appExecutors.uiContext.launchSilent {
            // Nothing runs while the paywall is disabled remotely, so no registration or session
            // refresh happens.
            if (isPaywallDisabled) return@launchSilent

            // A tracking id means the device is already registered, so only the session is
            // revalidated. Otherwise, a registration request is sent.
            if (connector.trackingId != null) {
                L.d("registerDevice ${connector.trackingId}")
                refreshSession()
                return@launchSilent
            }

            registerDeviceRequest()
        }
    }

    private fun refreshSession() {
        appExecutors.uiContext.launchSilent {

            // With no local session there is nothing to revalidate.
            if (sessionId.isEmpty()) {
                return@launchSilent
            }

            // A local session id without a connector session token cannot be validated, so the
            // local id is cleared and listeners see a logout.
            if (Strings.isEmpty(connector.globalSessionToken)) {
                updateSessionId("")
                return@launchSilent
            }

            val session = sessionServiceTicket()
            // A null result, from failure or a 404, leaves the user unchanged here. Any clearing
            // already happened in handleSessionError.
            saveSession(session)
        }
    }

    private fun saveSession(session: Session?) {
        // Failed logins or refreshes pass null, and the stored user and session stay as they were.
        if (session == null) return

        try {
            val masterdata = session.masterdata
            // Missing masterdata or user fields become empty strings, so a PaywallUser is always
            // built.
            val firstName = masterdata?.first_name ?: ""
            val lastName = masterdata?.last_name ?: ""

            val user = session.user
            val id = user?.id ?: ""
            val login = user?.login ?: ""

            val paywall = PaywallUser(firstName, lastName, id, login)
            // The user is stored before the session id changes, so a listener fired by
            // updateSessionId already sees the new paywallUser.
            paywallUser = paywall
            paywallPreference.saveUser(paywall)
            updateSessionId(session.id)
        } catch (e: Throwable) {
            // Any error while mapping or saving is only logged, which may leave the previous user
            // and session in place.
            L.printStackTrace(e)
        }
    }

    private fun createConnectorSettings(): C1ConnectorSettings {
        val settings = C1ConnectorSettings()

        // The same base URL is used for both API and CIP requests.
        settings.setApiBaseUrl(BASE_URL)
        settings.setCipBaseUrl(BASE_URL)
        settings.setClientKey(paywallCredentialsProvider.getKey())
        settings.setClientSecret(paywallCredentialsProvider.getSecret())
        settings.setOrigin("app")
        settings.setIp("0.0.0.0")
        // The store id uses the same services id that registerDeviceRequest passes to
        // registerDeviceForService.
        settings.setStoreId(paywallCredentialsProvider.getServicesId())

        return settings
    }

    private fun updateSessionId(value: String) {
        // Writing the same value again is skipped, so calling logout twice persists and notifies
        // only once.
        if (sessionId != value) {
            sessionId = value
            paywallPreference.saveSessionId(value)
            sessionIdChangeListener?.invoke(sessionId)
        }
    }
}
