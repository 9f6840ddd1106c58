/*
 * Product record read through Gson, with the JSON key durationtype bound to durationType.
 */
package com.valneZa.epaper.data.models.network

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor.
 */
data class AboProduct(var id: String? = null, var type: String? = null, var duration: Int = 0, @SerializedName("durationtype") var durationType: String? = null, var price: String? = null, var name: String? = null, var hidden: Boolean = false
)
