/*
 * Builds the push server URL that subscribes the device token to the breaking news group or
 * unsubscribes it. execute stores the subscribe flag on the instance and then calls the inherited
 * execute(token, String::class.java); provideURL reads that flag when it builds the URL.
 */
package com.valneZa.epaper.data.network.interactors

import android.net.Uri
import com.valneZa.epaper.config.network.PushConstants
import com.valneZa.epaper.data.network.Result
import com.valneZa.epaper.domain.firebase.FirebaseConfigValuesProvider
import com.valneZa.epaper.misc.converters.ObjectToStringConverter
import javax.inject.Inject

/**
 * Subscribes the device token to the breaking news push group, or unsubscribes it.
 */
class PushSubscribeInteractor @Inject constructor(
    firebaseConfigValuesProvider: FirebaseConfigValuesProvider,
    objectToStringConverter: ObjectToStringConverter
) : BasePushInteractor<String>(firebaseConfigValuesProvider, objectToStringConverter) {

    /**
     * Defaults to true, so a URL built before any execute call asks to subscribe.
     */
    private var subscribe = true

    suspend fun execute(token: String, subscribe: Boolean): Result<String> {
        this.subscribe = subscribe
        return execute(token, String::class.java)
    }

    /**
     * deviceToken and pushSettings are inherited; Uri.Builder encodes each query value, e.g.
     * action=unsubscribe&token=…&pushgroup=breakingnews.
     */
    override fun provideURL(): String =
        Uri.parse(pushSettings.androidAPNSReceiverManagerURL).buildUpon()
            .appendQueryParameter("action", if (subscribe) "subscribe" else "unsubscribe")
            .appendQueryParameter("token", deviceToken)
            .appendQueryParameter("pushgroup", PushConstants.BREAKING_NEWS_SUBSCRIPTION)
            .build().toString()
}
