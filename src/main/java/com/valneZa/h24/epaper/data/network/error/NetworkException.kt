package com.valneZa.h24.epaper.data.network.error

/**
 * A non-2xx reply: the error body text (if any) and the HTTP status code (0 when there was no reply).
 */
class NetworkException(val errorBody: String?, val code: Int) : Exception("HTTP $code")
