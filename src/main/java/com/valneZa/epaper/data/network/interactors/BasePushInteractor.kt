/*
 * Base for push-related requests that read push settings from remote config, store them with the
 * device token and then run the inherited request flow. Callers use execute(deviceToken, cls)
 * rather than the inherited execute, because deviceToken and pushSettings are lateinit and are set
 * only there, once the settings parse and carry a receiver manager URL. Requests are built from
 * provideURL alone with no XML body, and String responses are read raw from the body.
 */
package com.valneZa.epaper.data.network.interactors

import com.valneZa.epaper.data.network.Result
import com.valneZa.epaper.domain.firebase.FirebaseConfigValuesProvider
import com.valneZa.epaper.domain.firebase.model.PushSettings
import com.valneZa.epaper.misc.converters.ObjectToStringConverter
import com.valneZa.epaper.misc.helpers.L
import com.valneZa.h24.epaper.data.network.interactors.BaseInteractor

import java.io.IOException

import okhttp3.Call
import okhttp3.ResponseBody

abstract class BasePushInteractor<T>(
    private val firebaseConfigValuesProvider: FirebaseConfigValuesProvider,
    private val objectToStringConverter: ObjectToStringConverter
) : BaseInteractor<T>() {

    lateinit var deviceToken: String
    lateinit var pushSettings: PushSettings

    override fun prepareXMLBody(): String {
        return ""
    }

    /**
     * The xmlBody argument is ignored; the request carries only the URL from provideURL.
     */
    override fun createNewCall(xmlBody: String): Call {
        val request = httpClientProvider.prepareRequestBuilder(provideURL())
            .build()
        return httpClientProvider.getOkHttpClient().newCall(request)
    }

    override fun convert(cls: Class<T>, value: ResponseBody): T? {
        // String results are read straight from the body and any other class goes to the base
        // converter; an IOException while reading yields null.
        return if (cls == String::class.java) {
            try {
                value.string() as T
            } catch (ex: IOException) {
                L.printStackTrace(ex)
                null
            }
        } else super.convert(cls, value)
    }

    abstract fun provideURL(): String

    suspend fun execute(deviceToken: String, cls: Class<T>): Result<T> {
        // A missing settings value fails at once with an Error that carries no exception.
        val pushSettingsJson =
            firebaseConfigValuesProvider.pushSettings ?: return Result.Error(null)

        val pushSettings = objectToStringConverter.formString(pushSettingsJson, PushSettings::class.java)

        // Settings that fail to parse or lack the receiver manager URL also give Error(null), and
        // the fields stay unset.
        return if (pushSettings?.androidAPNSReceiverManagerURL != null) {
            this.pushSettings = pushSettings
            this.deviceToken = deviceToken

            this.execute(cls)
        } else Result.Error(null)
    }
}
