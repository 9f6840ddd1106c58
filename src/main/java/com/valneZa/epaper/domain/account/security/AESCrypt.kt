package com.valneZa.epaper.domain.account.security

/**
 * Plain stand-in: the original decrypts the paywall secret hidden in R.string.tech_details. This
 * decodes nothing and gives back no secret: decrypt always returns "".
 */
object AESCrypt {
    @JvmStatic
    fun decrypt(encrypted: String, password: String): String = ""
}
