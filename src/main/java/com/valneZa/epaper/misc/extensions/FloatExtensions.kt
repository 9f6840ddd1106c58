package com.valneZa.epaper.misc.extensions

/**
 * Null gives 0; otherwise the value truncated toward zero.
 */
fun Float?.toIntSafe(): Int = this?.toInt() ?: 0
