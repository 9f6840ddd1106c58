package com.valneZa.epaper.data.models.local

/**
 * Snapshot of the user's access: paywall login, monthly subscription and single bought products.
 */
data class UserStatus(
    val isUserLoggedIn: Boolean,
    val isUserSubscribed: Boolean,
    val productList: List<String>
)
