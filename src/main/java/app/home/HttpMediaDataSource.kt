/*
 * Serves a remote HTTP file to MediaDataSource callers by fetching 524288-byte ranges on demand.
 * Construction downloads chunk 0 and learns the total length; readAt maps positions to chunks,
 * loads missing chunks into the cache and copies across chunk boundaries, while readAt and close
 * share the cache under the instance lock.
 */
package app.home

import android.media.MediaDataSource
import app.policy2.BoundedLruMap
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlin.math.min

internal class HttpMediaDataSource(private val url: String) : MediaDataSource() {

    // Access-ordered cache of downloaded 512 KiB chunks, keyed by chunk index
    @Suppress("UNCHECKED_CAST")
    private val chunkCache = BoundedLruMap(8, 0.75f, true, 5) as MutableMap<Long, ByteArray>

    private val totalSize: Long

    init {
        // Runs a network request in the constructor, and a non-206 reply or a missing length makes
        // construction throw IOException.
        val result = fetchChunk(0L)
        chunkCache[0L] = result.first
        totalSize = result.second
    }

    // Downloads one chunk with a range request; returns its bytes and the total length.
    private fun fetchChunk(chunkIndex: Long): Pair<ByteArray, Long> {
        // Chunk 2 requests bytes 1048576 to 1572863 inclusive.
        val rangeStart = chunkIndex * 524288L
        val rangeEnd   = rangeStart + 524288L - 1
        val conn = URL(url).openConnection() as HttpURLConnection
        try {
            conn.connectTimeout = 8000
            conn.readTimeout    = 8000
            conn.setRequestProperty("Range", "bytes=$rangeStart-$rangeEnd")
            if (conn.responseCode != 206) throw IOException("HTTP ${conn.responseCode}")
            val contentRange = conn.getHeaderField("Content-Range")
            // Takes the total after the last slash, so "bytes 0-524287/3000000" yields 3000000.
            val size = contentRange?.substringAfterLast('/')?.toLongOrNull()
                ?: throw IOException("no length")
            val bytes = conn.inputStream.use { it.readBytes() }
            return Pair(bytes, size)
        } finally {
            conn.disconnect()
        }
    }

    @Synchronized
    override fun readAt(position: Long, buffer: ByteArray, offset: Int, size: Int): Int {
        if (position >= totalSize) return -1
        var copied = 0
        while (copied < size) {
            val pos = position + copied
            if (pos >= totalSize) break
            val chunk   = pos / 524288L
            val cached  = chunkCache.getOrPut(chunk) { fetchChunk(chunk).first }
            // Position 600000 lies in chunk 1 at inner offset 75712.
            val innerOff = (pos - chunk * 524288L).toInt()
            // A chunk shorter than a full range, such as the last one, stops the copy early.
            if (innerOff >= cached.size) break
            val n = min(size - copied, cached.size - innerOff)
            System.arraycopy(cached, innerOff, buffer, offset + copied, n)
            copied += n
        }
        return if (copied == 0) -1 else copied
    }

    override fun getSize(): Long = totalSize

    @Synchronized
    override fun close() { chunkCache.clear() }
}
