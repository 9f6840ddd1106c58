/*
 * Asks the push server for the device token's subscriptions by adding the "subscriptions" action
 * and the token to the receiver manager URL, and returns the reply as Result<String> through the
 * inherited execute.
 */
package com.valneZa.epaper.data.network.interactors

import android.net.Uri
import com.valneZa.epaper.data.network.Result
import com.valneZa.epaper.domain.firebase.FirebaseConfigValuesProvider
import com.valneZa.epaper.misc.converters.ObjectToStringConverter
import javax.inject.Inject

/**
 * Asks which push group the device token is subscribed to.
 */
class PushSubscriptionsListInteractor @Inject constructor(
    firebaseConfigValuesProvider: FirebaseConfigValuesProvider,
    objectToStringConverter: ObjectToStringConverter
) : BasePushInteractor<String>(firebaseConfigValuesProvider, objectToStringConverter) {

    /**
     * Unlike the subscribe and register interactors, this keeps no flag of its own, so the URL
     * depends only on the token and the push settings.
     */
    suspend fun execute(token: String): Result<String> = execute(token, String::class.java)

    override fun provideURL(): String =
        Uri.parse(pushSettings.androidAPNSReceiverManagerURL).buildUpon()
            .appendQueryParameter("action", "subscriptions")
            .appendQueryParameter("token", deviceToken)
            .build().toString()
}
