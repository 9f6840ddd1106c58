package com.valneZa.epaper.data.cache.diskcache

import java.io.File

/**
 * A flat directory of cache entries; nested keys are flattened so every entry sits directly in it.
 */
class DiskCache(val directory: File) {

    init {
        if (!directory.exists()) directory.mkdirs()
    }

    fun fileName(key: String): String = key.replace('/', '_').replace('\\', '_')
}
