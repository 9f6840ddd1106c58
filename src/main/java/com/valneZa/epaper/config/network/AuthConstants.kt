/*
 * Three distinct integer codes for authentication modes: login, hash or none.
 */
package com.valneZa.epaper.config.network

object AuthConstants {
    const val AUTH_LOGIN = 1
    const val AUTH_HASH = 2
    const val AUTH_NONE = 3
}
