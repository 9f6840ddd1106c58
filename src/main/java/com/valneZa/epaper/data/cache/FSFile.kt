package com.valneZa.epaper.data.cache

import java.io.File
import okio.BufferedSource
import okio.Okio

/**
 * A cache entry stored as the file <root>/<key>.
 */
open class FSFile(root: File, key: String) {

    val file: File = File(root, key)

    /**
     * Writes to a temporary file first, so a reader never sees a half-written entry.
     */
    fun write(bytes: ByteArray) {
        file.parentFile?.mkdirs()
        val tmp = File(file.path + ".tmp")
        tmp.writeBytes(bytes)
        if (!tmp.renameTo(file)) {
            file.delete()
            tmp.renameTo(file)
        }
    }

    fun source(): BufferedSource = Okio.buffer(Okio.source(file))

    fun delete() {
        file.delete()
    }
}
