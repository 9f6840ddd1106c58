package com.valneZa.epaper.misc.extensions

import java.io.File

import okio.Okio

/**
 * A missing file or any read error yields an empty string.
 */
fun File.getSourceAsString(): String {
    return if (exists()) {
        try {
            val bufferedSource = Okio.buffer(Okio.source(this))
            bufferedSource.readUtf8()
        } catch (e: Throwable) {
            ""
        }
    } else {
        ""
    }
}
