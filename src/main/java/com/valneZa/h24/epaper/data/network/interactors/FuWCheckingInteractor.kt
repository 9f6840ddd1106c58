/*
 * Fetches a user's subscription status as JSON parsed into AuthSubscriptionFuW, using a GET whose
 * URL ends with the userId; execute stores the id before the request URL is built.
 */
package com.valneZa.h24.epaper.data.network.interactors

import com.valneZa.epaper.data.models.network.AuthSubscriptionFuW
import com.valneZa.epaper.data.network.Result

import javax.inject.Inject

class FuWCheckingInteractor @Inject constructor(): GsonInteractor<AuthSubscriptionFuW>() {

    private lateinit var userId: String

    suspend fun execute(userId: String): Result<AuthSubscriptionFuW> {
        this.userId = userId
        return execute(AuthSubscriptionFuW::class.java)
    }

    /**
     * userId is lateinit, so this would throw if reached before execute set it.
     */
    override fun provideURL(): String {
        return "https://www.newspaper.example/api/" + "auth-check-subscription-status/" + userId
    }
}
