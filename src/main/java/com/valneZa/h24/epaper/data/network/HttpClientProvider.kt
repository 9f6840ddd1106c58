/*
 * Builds and keeps one shared OkHttpClient with a disk response cache under the app cache
 * directory and a 45-second read timeout, and supplies GET request builders that ask for
 * revalidation.
 */
package com.valneZa.h24.epaper.data.network

import android.content.Context

import java.io.File
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.Request

@Singleton
class HttpClientProvider @Inject constructor(private val context: Context) {
    private var client: OkHttpClient? = null

    companion object {
        /**
         * 10 * 1024 * 1024 = 10,485,760 bytes, the size cap handed to the OkHttp Cache.
         */
        private const val HTTP_RESPONSE_DISK_CACHE_MAX_SIZE = 10 * 1024 * 1024
    }

    private val httpResponseCache: Cache?
        private get() {
            val cacheDir = context.cacheDir
            if (cacheDir != null) {
                val cacheDirectory = File(cacheDir, "HttpResponseCache")
                return Cache(cacheDirectory, HTTP_RESPONSE_DISK_CACHE_MAX_SIZE.toLong())
            }
            // Without a cache directory the client is built with no response cache.
            return null
        }

    fun getOkHttpClient(): OkHttpClient {
        // The client is created only while the field is null, so later calls return the same
        // instance and the cache is set up once.
        if (client == null) {
            var builder = OkHttpClient.Builder()
            val cache = httpResponseCache
            if (cache != null) {
                builder = builder.cache(cache)
            }
            client = builder.readTimeout(45, TimeUnit.SECONDS).build()
        }
        return client!!
    }

    fun prepareRequestBuilder(url: String): Request.Builder {
        // max-age=0 asks caches to check with the server instead of serving a stored response
        // unchecked.
        return Request.Builder().url(url).addHeader("Cache-Control", "max-age=0")
    }
}
