/*
 * Picks the root folder for cached files. It returns the injected cacheDir when type equals
 * CACHE_STORAGE, and otherwise a localCache folder under the app's files directory.
 */
package com.valneZa.epaper.data.cache

import android.content.Context
import java.io.File

class FilesDirectoryProvider(
    private val cacheDir: File,
    private val context: Context,
    private val type: Int,
) {
    companion object {
        val LOCAL_STORAGE = 1
        val CACHE_STORAGE = 2
    }
    fun getRootCacheDirectory(): File { // cacheDir, otherwise files/localCache
        return if (CACHE_STORAGE == type) {
            cacheDir
        } else {
            // Any other type value, LOCAL_STORAGE included, lands here; the folder is created if
            // absent.
            File(context.filesDir, "localCache").also { file ->
                if (!file.exists()) {
                    file.mkdirs()
                }
            }
        }
    }
}
