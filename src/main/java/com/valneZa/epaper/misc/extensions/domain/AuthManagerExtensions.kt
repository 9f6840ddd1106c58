/*
 * Reads the paywall user from AuthManager: its id, or a display name joined from its first and
 * last names.
 */
package com.valneZa.epaper.misc.extensions.domain

import com.valneZa.epaper.domain.account.AuthManager

fun AuthManager.getPaywallUserId(): String? = (paywallUser)?.userId
fun AuthManager.getUserName(): String {
    val nameBuilder = StringBuilder("")
    val user = paywallUser

    // A first name with no last name leaves a trailing space, and no user gives an empty string.
    if (!user?.firstName.isNullOrEmpty()) {
        nameBuilder.append(user?.firstName).append(" ")
    }
    if (!user?.lastName.isNullOrEmpty()) {
        nameBuilder.append(user?.lastName)
    }

    return nameBuilder.toString()

}
