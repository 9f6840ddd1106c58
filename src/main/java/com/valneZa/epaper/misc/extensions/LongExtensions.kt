/*
 * Formats a byte count using 1024-based units and one decimal place.
 */
package com.valneZa.epaper.misc.extensions

fun Long.getHumanReadableFileSize(): String {
    if (this <= 0) return "0 KB"
    val units = arrayOf("B", "KB", "MB", "GB", "TB")
    // Counts whole powers of 1024: 1536 gives 1 and prints "1.5 KB", while 500 gives 0 and prints
    // "500.0 B".
    val digitGroups = (Math.log10(this.toDouble()) / Math.log10(1024.0)).toInt()
    return String.format("%.1f", this / Math.pow(
        1024.0,
        digitGroups.toDouble()
    )) + " " + units[digitGroups]
}

@get:JvmName("humanReadableFileSizeOf")
val Long.humanReadableFileSize: String
    get() = getHumanReadableFileSize()
