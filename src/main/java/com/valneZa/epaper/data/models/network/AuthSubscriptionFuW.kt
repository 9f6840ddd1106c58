/*
 * Subscription status read through Gson, binding snake_case JSON keys to both properties.
 */
package com.valneZa.epaper.data.models.network

import com.google.gson.annotations.SerializedName

/**
 * endOfSubscription stays a raw string, with no date parsing here.
 */
data class AuthSubscriptionFuW(
    @SerializedName("active_subscription") var activeSubsciption: Boolean = false,
    @SerializedName("end_of_subscription") var endOfSubscription: String? = null
)
