/*
 * Downloads a URL synchronously with OkHttp, timed through Firebase performance monitoring, and
 * retries when no body comes back. executeSync resets the retry count and sends each attempt's
 * outcome through a wrapping listener that either starts another attempt or hands the result to
 * the caller. call always holds the latest attempt, so cancel() stops it and also stops any
 * further retry.
 */
package com.valneZa.epaper.data.network.interactors

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.valneZa.epaper.misc.helpers.L
import com.valneZa.h24.epaper.data.network.HttpClientProvider

import java.io.IOException

import javax.inject.Inject

import okhttp3.Call
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

class DownloadFileInteractor @Inject constructor(
    val httpClientProvider: HttpClientProvider
) {

    var call: Call? = null
    /**
     * Retries already made in the current executeSync; it is reset there and shared by all
     * attempts on this instance.
     */
    var tryCount = 0

    private fun loadRequest(
        url: String,
        downloadListener: (ResponseBody?, Throwable?) -> Unit
    ) {
        val request: Request = Request.Builder()
            .url(url)
            .build()

        call = httpClientProvider.getOkHttpClient().newCall(request)

        try {
            // Runs on the calling thread; any IOException, including the one raised when the call
            // is cancelled, reaches the listener as the error.
            val response: Response? = call?.let { FirebasePerfOkHttpClient.execute(it) }

            if (response != null) {
                if (response.isSuccessful) {
                    // The body is passed on unclosed, so the listener owns it and must close it.
                    downloadListener(response.body(), null)
                    return
                } else {
                    L.d("response code ${response.code()}")
                    // A non-2xx response is closed here and reported like a missing response, as
                    // (null, null).
                    response.close()
                }
            }
            downloadListener(null, null)
        } catch (e: IOException) {
            downloadListener(null, e)
        }
    }

    private fun provideLocalListener(
        downloadListener: (ResponseBody?, Throwable?) -> Unit,
        url: String
    ): (ResponseBody?, Throwable?) -> Unit = { responseBody, throwable ->
        if (responseBody == null && tryCount < MAX_TRY_COUNT && call?.isCanceled() != true) {
            // Retries while an attempt gave no body, fewer than MAX_TRY_COUNT retries were made
            // and the call was not cancelled; with MAX_TRY_COUNT 1, a failed first attempt raises
            // tryCount to 1 and loads again, and a second failure reaches the caller with its
            // error.
            tryCount++
            loadRequest(url, provideLocalListener(downloadListener, url))
        } else downloadListener(responseBody, throwable)
    }

    fun cancel() {
        call?.cancel()
    }

    fun executeSync(
        url: String,
        downloadListener: (ResponseBody?, Throwable?) -> Unit
    ) {
        tryCount = 0
        loadRequest(url, provideLocalListener(downloadListener, url))
    }

    companion object {
        const val MAX_TRY_COUNT = 1
    }

}
