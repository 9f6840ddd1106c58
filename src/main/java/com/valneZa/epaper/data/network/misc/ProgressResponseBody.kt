/*
 * Passes a response body through unchanged, counts the bytes as the consumer reads them and tells
 * an optional listener after each read. Progress is reported only while the body is read, so a
 * body that is never consumed reports nothing.
 */
package com.valneZa.epaper.data.network.misc

import com.valneZa.epaper.domain.download.DownloadListener
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Okio
import okio.Source

/**
 * Wraps a response body and reports the bytes read so far to the listener as they are consumed.
 */
class ProgressResponseBody(private val responseBody: ResponseBody) : ResponseBody() {

    private var progressListener: DownloadListener? = null
    private var bufferedSource: BufferedSource? = null

    fun setProgressListener(listener: DownloadListener?) {
        progressListener = listener
    }

    override fun contentType(): MediaType? = responseBody.contentType()

    override fun contentLength(): Long = responseBody.contentLength()

    /**
     * The wrapped source is created once and cached, so repeated source() calls share one byte
     * count instead of restarting it.
     */
    override fun source(): BufferedSource =
        bufferedSource ?: Okio.buffer(trackingSource(responseBody.source())).also { bufferedSource = it }

    private fun trackingSource(source: Source): Source = object : ForwardingSource(source) {
        var totalBytesRead = 0L

        override fun read(sink: Buffer, byteCount: Long): Long {
            val bytesRead = super.read(sink, byteCount)
            // -1 marks the end of the body.
            totalBytesRead += if (bytesRead != -1L) bytesRead else 0
            // Runs on every read, including the last one that returns -1, where the done flag is
            // true; contentLength may be -1 when the length is unknown.
            progressListener?.update(totalBytesRead, responseBody.contentLength(), bytesRead == -1L)
            return bytesRead
        }
    }
}
