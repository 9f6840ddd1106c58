/*
 * Adapts BaseInteractor to JSON GET calls: createNewCall ignores the empty body and builds a GET
 * to provideURL with the revalidation header, and convert parses with the injected Gson, logging
 * any failure and returning null.
 */
package com.valneZa.h24.epaper.data.network.interactors

import com.google.gson.Gson
import com.valneZa.epaper.misc.helpers.L

import javax.inject.Inject

import okhttp3.Call
import okhttp3.ResponseBody

abstract class GsonInteractor<T> : BaseInteractor<T>() {
    @Inject
    lateinit var gson: Gson

    abstract fun provideURL(): String

    override fun prepareXMLBody() = ""

    override fun convert(cls: Class<T>, value: ResponseBody): T? {
        try {
            return gson.fromJson(value.charStream(), cls)
        } catch (e: Throwable) {
            L.printStackTrace(e)
        }
        return null
    }

    override fun createNewCall(xmlBody: String): Call {
        val request = httpClientProvider.prepareRequestBuilder(provideURL()).build()
        return httpClientProvider.getOkHttpClient().newCall(request)
    }
}
