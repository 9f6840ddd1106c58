/*
 * Null-tolerant string helpers for Java callers. isEmpty and isNotEmpty treat null like an empty
 * string, so the two always give opposite answers.
 */
package com.valneZa.epaper.misc.helpers

object Strings {
    @JvmStatic
    fun isEmpty(value: String?): Boolean = value.isNullOrEmpty()

    @JvmStatic
    fun isNotEmpty(value: String?): Boolean = !value.isNullOrEmpty()

    /** Null becomes "". */
    @JvmStatic
    fun checkNull(value: String?): String = value ?: ""
}
