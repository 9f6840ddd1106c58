/*
 * Substitutes "n/a" for a null or empty string and returns other strings unchanged.
 */
package com.valneZa.epaper.misc.extensions.domain

fun String?.checkNullOrEmptyString(): String {
    return if (this.isNullOrEmpty()) "n/a" else this
}
