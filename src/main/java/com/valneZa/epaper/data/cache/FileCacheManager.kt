/*
 * Runs cache reads, writes and deletes on the injected Executor and maps each string key to a
 * storage entry. Whether that entry is a DiskCache entry or a plain file under the root cache
 * directory depends on isDiskCacheSupport. Reads log any throwable, turn it into null, and hand
 * the result to the callback through baseHandlerUtils.post. The coroutine variant suspends until
 * that posted callback fires. Writes and deletes give no completion signal, so whether a later
 * read sees them depends on how the executor orders its tasks.
 */
package com.valneZa.epaper.data.cache

import com.valneZa.epaper.data.cache.diskcache.DiskCache
import com.valneZa.epaper.misc.helpers.L
import com.valneZa.epaper.misc.utils.BaseHandlerUtils
import java.io.File
import java.lang.reflect.Type
import java.util.concurrent.Executor
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class FileCacheManager @Inject constructor(private val fileCache: FileCache,
                                           private val util: FileCacheUtil,
                                           private val filesDirectoryProvider: FilesDirectoryProvider,
                                           private val executor: Executor,
                                           private val baseHandlerUtils: BaseHandlerUtils) {

    /**
     * Checked each time a key is resolved on the executor thread, so changing it affects only
     * tasks that run afterwards.
     */
    var isDiskCacheSupport = false
    /**
     * Built on first use only, in a "diskCache" subfolder of the root cache directory.
     */
    private val diskCache: DiskCache by lazy {
        DiskCache(File(filesDirectoryProvider.getRootCacheDirectory(), "diskCache"))
    }

    /**
     * Delivers the result through baseHandlerUtils.post instead of calling back directly on the
     * executor thread.
     */
    private fun <T> execute(callback: ((T?) -> Unit), result: T?) {
        baseHandlerUtils.post { callback(result) }
    }

    private fun getExtendedFile(key: String): FSFile {
        return if (isDiskCacheSupport) {
            FSDiskCacheFile(diskCache, key)
        } else {
            // Parent directories of the resolved file are created before fileCache touches it.
            FSFile(filesDirectoryProvider.getRootCacheDirectory(), key).also {
                util.createParentDirs(it.file)
            }
        }
    }

    fun <T> cacheElement(element: T, key: String) {
        executor.execute {
            fileCache.cacheElement(element, getExtendedFile(key))
        }
    }

    /**
     * Any failure while resolving or deleting is swallowed, so callers can't detect it.
     */
    fun deleteCachedElementKey(key: String) {
        executor.execute {
            try {
                getExtendedFile(key).delete()
            } catch (ignored: Throwable) {
            }
        }
    }

    /**
     * The callback gets null both when fileCache returns null and when the read throws, so callers
     * can't tell a missing entry from a failure.
     */
    fun <T> readObjectFromCache(clazz: Class<T>, key: String, callback: (T?) -> Unit) {
        executor.execute {
            val result = try {
                fileCache.readObjectFromCache(clazz, getExtendedFile(key))
            } catch (t: Throwable) {
                L.printStackTrace(t)
                null
            }
            execute(callback, result)
        }
    }

    /**
     * Wraps the callback form; suspendCoroutine resumes once, when the posted callback runs.
     */
    suspend fun <T> readObjectFromCacheCoroutine(clazz: Class<T>, key: String): T? =
            suspendCoroutine { cont ->
                readObjectFromCache(clazz, key) { cont.resume(it) }
            }

    /**
     * Takes a reflect Type so that generic types can be read, unlike the Class overload.
     */
    fun <T> readObjectFromCache(type: Type, key: String, callback: ((T?) -> Unit)) {
        executor.execute {
            val result = try {
                fileCache.readObjectFromCache(type, getExtendedFile(key))
            } catch (t: Throwable) {
                L.printStackTrace(t)
                null
            }
            execute(callback, result)
        }
    }
}
