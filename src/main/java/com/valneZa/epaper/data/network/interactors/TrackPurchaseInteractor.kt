/*
 * Sends one purchase report as a JSON POST to the in-app tracking URL and returns at once, without
 * waiting for the reply. The body is the private tracking model, serialised by the
 * object-to-string converter, holding the product id, purchase time, the logged-in paywall user's
 * id and the platform. Nothing is retried and no outcome reaches the caller.
 */
package com.valneZa.epaper.data.network.interactors

import com.valneZa.epaper.config.targets.NetworkTargetConstants
import com.valneZa.epaper.domain.account.AuthManager
import com.valneZa.epaper.misc.converters.ObjectToStringConverter
import com.valneZa.epaper.misc.helpers.L
import com.valneZa.h24.epaper.data.network.HttpClientProvider
import java.io.IOException
import javax.inject.Inject
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.Response

/**
 * Reports a purchase (product id, time, user) to the tracking endpoint; the result is only logged.
 */
class TrackPurchaseInteractor @Inject constructor(
    private val authManager: AuthManager,
    private val objectToStringConverter: ObjectToStringConverter,
    private val networkTargetConstants: NetworkTargetConstants,
    private val httpClientProvider: HttpClientProvider
) {

    /**
     * userId is null when no paywall user is logged in; platform is always "android", since
     * execute never passes a value for it.
     */
    private class PurchaseTrackingModel(
        val productId: String,
        val purchaseTime: Long,
        val userId: String?,
        val platform: String = "android"
    )

    fun execute(productId: String, time: Long) {
        val json = objectToStringConverter.toString(
            PurchaseTrackingModel(productId, time, authManager.paywallUser?.userId)
        )
        val request = httpClientProvider.prepareRequestBuilder(networkTargetConstants.inAppTrackingURL)
            .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
            .build()
        /**
         * enqueue runs the call on the client's own threads, so execute returns before the request
         * is sent and both callbacks run later, off the caller's thread.
         */
        httpClientProvider.getOkHttpClient().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                L.d("purchase tracking failed: ${e.message}")
            }

            override fun onResponse(call: Call, response: Response) {
                L.d("purchase tracking response ${response.code()}")
                // Closing the response releases its connection; the body is never read.
                response.close()
            }
        })
    }
}
