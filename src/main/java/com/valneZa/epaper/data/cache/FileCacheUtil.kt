/*
 * Creates the missing parent directories of a file before it is written.
 */
package com.valneZa.epaper.data.cache

import java.io.File
import javax.inject.Inject

class FileCacheUtil @Inject constructor() {

    fun createParentDirs(file: File) {
        file.parentFile?.let { if (!it.exists()) it.mkdirs() }
    }
}
