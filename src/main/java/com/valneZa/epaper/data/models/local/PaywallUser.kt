/*
 * Holds a user's first and last name, id and email as immutable strings.
 */
package com.valneZa.epaper.data.models.local

data class PaywallUser(
    val firstName: String,
    val lastName: String,
    val userId: String,
    val email: String
)
