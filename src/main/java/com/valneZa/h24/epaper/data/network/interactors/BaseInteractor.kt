/*
 * Runs one network request at a time with the shared OkHttp client and hands the parsed body or an
 * error back through a callback posted via BaseHandlerUtils. The callback execute cancels any
 * earlier call, checks connectivity, builds the request with createNewCall from prepareXMLBody and
 * enqueues it through Firebase Performance. A successful response goes through
 * proceedSuccessResponse and convert; any other response becomes a NetworkException. Subclasses
 * supply the body and may override how the request is built and parsed, and the suspending execute
 * turns the callback into a Result.
 */
package com.valneZa.h24.epaper.data.network.interactors

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.valneZa.epaper.config.targets.NetworkTargetConstants
import com.valneZa.epaper.data.network.Result
import com.valneZa.epaper.misc.helpers.L
import com.valneZa.epaper.misc.utils.BaseHandlerUtils
import com.valneZa.h24.epaper.data.network.HttpClientProvider
import com.valneZa.h24.epaper.data.network.error.NetworkException
import com.valneZa.h24.epaper.data.network.error.NoInternetConnectionException
import com.valneZa.h24.epaper.misc.utils.NetworkUtils

import java.io.IOException

import javax.inject.Inject

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody

import org.simpleframework.xml.Serializer
import org.simpleframework.xml.core.Persister

abstract class BaseInteractor<T> {
    /**
     * Media type of the POST body built by the default createNewCall.
     */
    var XML: MediaType? = MediaType.parse("application/xml; charset=utf-8")

    @Inject
    lateinit var baseHandlerUtils: BaseHandlerUtils
    @Inject
    lateinit var networkUtils: NetworkUtils
    @Inject
    lateinit var networkTargetConstants: NetworkTargetConstants
    @Inject
    lateinit var httpClientProvider: HttpClientProvider

    /**
     * Simple XML reader for the default convert; it is called with strict set to false, so
     * unmapped elements do not fail parsing.
     */
    private var serializer: Serializer = Persister()
    /**
     * Latest call, kept so unsubscribe and the next execute can cancel it.
     */
    private var _call: Call? = null

    protected var targetApp: String? = null


    /**
     * Any exception, including the IllegalStateException raised for a null result, is logged and
     * gives null; the body is closed in every case.
     */
    protected open fun convert(cls: Class<T>, value: ResponseBody): T? {
        var result: T?
        try {
            result = serializer.read(cls, value.charStream(), false)
            if (result == null)
                throw IllegalStateException("Could not deserialize body as $cls")
        } catch (ex: RuntimeException) {
            L.printStackTrace(ex)
            result = null
        } catch (ex: IOException) {
            L.printStackTrace(ex)
            result = null
        } catch (ex: Exception) {
            L.printStackTrace(ex)
            result = null
        } finally {
            value.close()
        }
        return result
    }

    abstract fun prepareXMLBody(): String

    /**
     * Default request: a POST of the XML body to baseDataUrl.
     */
    protected open fun createNewCall(xmlBody: String): Call {
        val request = RequestBody.create(XML, xmlBody)
        val requestBuilder = Request.Builder()
        val newRequest = requestBuilder.url(networkTargetConstants.baseDataUrl).post(request).build()
        return httpClientProvider.getOkHttpClient().newCall(newRequest)
    }


    fun execute(cls: Class<T>, reportCancel: Boolean = false, callback: (data: T?, error: Throwable?) -> Unit) {
        // The previous call is cancelled first, so one instance has at most one request in flight;
        // that cancelled call's failure is dropped in onFailure unless reportCancel is set.
        unsubscribe()

        // With no network the callback runs at once on the calling thread, unposted, and no
        // request is made.
        if (!networkUtils.isNetworkAvailable()) {
            callback(null, NoInternetConnectionException())
            return
        }

        _call = createNewCall(prepareXMLBody())

        _call?.let { newCall ->
            FirebasePerfOkHttpClient.enqueue(newCall, object : Callback {
                override fun onFailure(call: Call?, e: IOException?) {
                    // A cancelled call was unsubscribed on purpose; only a suspended execute
                    // still waits for its result
                    if (call != null && call.isCanceled && !reportCancel) {
                        return
                    }
                    postCallbackOnUIThread(null, e, callback)
                }

                override fun onResponse(call: Call?, response: Response?) {
                    if (response != null && response.isSuccessful) {
                        proceedSuccessResponse(response.body(), cls, callback)
                    } else {
                        // For a non-success response the body text, when it can be read, goes into
                        // NetworkException with the HTTP code; a null response gives code 0.
                        val responseBody = response?.body()
                        val byteString = try {
                            if(response != null && responseBody != null) response.body()!!.string() else null
                        } catch (ex: IOException) {
                            L.printStackTrace(ex)
                            null
                        }
                        val exc = NetworkException(byteString, response?.code() ?: 0)
                        postCallbackOnUIThread(null, exc, callback)
                    }
                }
            })
        }
    }


    fun postCallbackOnUIThread(model: T?, error: Throwable?, callback: (data: T?, error: Throwable?) -> Unit) {
        // OkHttp calls back on its own worker thread, so results are handed to baseHandlerUtils
        // instead of invoking the callback there.
        baseHandlerUtils.post { callback(model, error) }
    }

    fun proceedSuccessResponse(responseBody: ResponseBody?, cls: Class<T>, callback: (data: T?, error: Throwable?) -> Unit) {
        // The return skips the final post, so exactly one callback is sent; a null body reports
        // null data with null error.
        responseBody?.let {
            val model = convert(cls, it)
            postCallbackOnUIThread(model, null, callback)
            return
        }
        postCallbackOnUIThread(null, null, callback)
    }

    fun unsubscribe() {
        // A cancelled call reaches onFailure, where it is dropped unless reportCancel was set.
        _call?.cancel()
    }

    fun setTarget(target: String?) {
        targetApp = target
    }


    suspend fun execute(cls: Class<T>): Result<T> {
        return suspendCoroutine {
            // Null data always becomes Result.Error, even when error is also null, for example
            // after an empty body or failed parsing. A cancelled call also ends in Result.Error.
            execute(cls, true) { data, error ->
                if (data != null) it.resume(Result.Success(data))
                else it.resume(Result.Error(error))
            }
        }
    }
}
