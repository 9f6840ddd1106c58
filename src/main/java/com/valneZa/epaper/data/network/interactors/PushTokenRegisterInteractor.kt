/*
 * Registers the device token with the push server through a "register" URL that also carries the
 * platform, the newspaper name, the language of the current locale and whether push is allowed.
 * execute stores the allowed flag on the instance before calling the inherited execute, and
 * provideURL reads it while building the URL.
 */
package com.valneZa.epaper.data.network.interactors

import android.net.Uri
import com.valneZa.epaper.config.targets.TargetConstants
import com.valneZa.epaper.data.network.Result
import com.valneZa.epaper.domain.firebase.FirebaseConfigValuesProvider
import com.valneZa.epaper.misc.converters.ObjectToStringConverter
import javax.inject.Inject

/**
 * Registers the device token with the push server, with whether the system lets the app notify.
 */
class PushTokenRegisterInteractor @Inject constructor(
    firebaseConfigValuesProvider: FirebaseConfigValuesProvider,
    objectToStringConverter: ObjectToStringConverter,
    private val targetConstants: TargetConstants
) : BasePushInteractor<String>(firebaseConfigValuesProvider, objectToStringConverter) {

    /**
     * Defaults to true, so a URL built before any execute call reports push as allowed.
     */
    private var pushAllowed = true

    suspend fun execute(token: String, pushAllowed: Boolean): Result<String> {
        this.pushAllowed = pushAllowed
        return execute(token, String::class.java)
    }

    /**
     * pushAllowed is sent as 1 or 0, and language holds only the locale's language code, e.g. "de"
     * for de_CH.
     */
    override fun provideURL(): String =
        Uri.parse(pushSettings.androidAPNSReceiverManagerURL).buildUpon()
            .appendQueryParameter("action", "register")
            .appendQueryParameter("token", deviceToken)
            .appendQueryParameter("platform", "android")
            .appendQueryParameter("newspaperName", targetConstants.currentNewsPaperName)
            .appendQueryParameter("language", targetConstants.currentLocale.language)
            .appendQueryParameter("pushAllowed", if (pushAllowed) "1" else "0")
            .build().toString()
}
