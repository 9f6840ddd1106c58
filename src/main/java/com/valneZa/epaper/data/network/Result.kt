/*
 * Wraps an operation's outcome as either success data or an optional failure cause.
 */
package com.valneZa.epaper.data.network

sealed class Result<out T> {
    class Success<out T>(val data: T) : Result<T>()
    class Error(val exception: Throwable?) : Result<Nothing>()
}
