/*
 * Downloads one catalog audio track over HTTP, verifies it, and swaps it into the local store.
 * downloadTrack drives the flow: it clears leftovers, then calls downloadWithChecksum to stream
 * the body into a .part file while hashing and enforcing the size. It then checks hash, length,
 * audio format and duration, writes info.json beside the audio in a staging directory, and calls
 * moveIntoPlace. progressByKey, activeDownloads and activeConnection are shared across threads, so
 * they are concurrent collections or volatile fields. Progress goes from DOWNLOADING to VERIFYING
 * and is removed on success, and file names use the trackId with any "official:" prefix removed.
 */
package app.policy5

import android.content.Context
import app.network.ConnectionSetup
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.json.JSONObject

/**
 * Downloads official catalog tracks into the local audio store.
 *
 * The downloaded bytes are checked against the catalog byte size and SHA-256, probed as audio and
 * compared with the catalog duration before they replace the current file. On failure the staging
 * directory is removed.
 */
object OfficialAudioCache {
    /** Progress is published every 128 KiB downloaded. */
    private const val PROGRESS_STEP_BYTES = 128 * 1024L

    /**
     * Window for stall detection: if fewer than [STALL_MIN_BYTES] arrive within this time, the
     * download fails with AUDIO_NETWORK.
     */
    private const val STALL_TIMEOUT_MS = 30_000L

    /** Minimum number of bytes that must arrive within each [STALL_TIMEOUT_MS] window. */
    private const val STALL_MIN_BYTES = 64 * 1024L

    /**
     * Applies to each blocking read on its own, unlike the stall window, which measures throughput
     * across many reads.
     */
    private const val READ_TIMEOUT_MS = 25_000
    private const val CONNECT_TIMEOUT_MS = 10_000

    /**
     * Uses a SupervisorJob, so a failing child job does not cancel its siblings, and runs work on
     * the IO dispatcher.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** trackId -> current download state. Absent = idle. */
    @JvmField
    val progressByKey = ConcurrentHashMap<String, Progress>()

    /** trackIds in this set stop their running download with AUDIO_CANCELLED before the next read. */
    @JvmField
    val activeDownloads = ConcurrentHashMap.newKeySet<String>()

    /** The [HttpURLConnection] of the download in progress, or null. */
    @Volatile
    var activeConnection: HttpURLConnection? = null

    @Volatile
    @JvmField
    var currentUrl: String? = null

    /** Deletes the partial download, staging directory and backup left for [trackId]. */
    fun discardPartials(context: Context, trackId: String) {
        // An id without the prefix is used unchanged, so "official:rain" and "rain" both map to
        // "rain.mp3.part", "rain.stage" and "rain.old", the same names downloadTrack and
        // moveIntoPlace use.
        val base = trackId.removePrefix("official:")
        val dir = PolicyAudioStore.downloadDir(context)
        File(dir, "$base.mp3.part").delete()
        File(dir, "$base.stage").deleteRecursively()
        File(dir, "$base.old").deleteRecursively()
    }

    /**
     * Download one catalog track into the local cache. On success the file is decoder-validated,
     * its length matches the catalog `bytes`, and its bytes match `sha256`. On any failure the
     * staging directory is deleted and the exception is rethrown.
     */
    fun downloadTrack(context: Context, t: OfficialAudioTrack) {
        val key = t.id
        // The catalog hash is compared exactly with the lowercase hex string from
        // downloadWithChecksum, so it must be lowercase hex to match.
        val name = t.sha256
        val dir = PolicyAudioStore.downloadDir(context)
        val base = key.removePrefix("official:")
        val partial = File(dir, "$base.mp3.part")
        val stage = File(dir, "$base.stage")
        // Clearing the old stage directory matters because mkdirs below returns false, and the
        // download then fails, if the directory already exists.
        partial.delete()
        stage.deleteRecursively()
        try {
            // The trackId is passed as the key, so progress entries and cancellation requests both
            // use the trackId.
            val actualSha = downloadWithChecksum(context, t.url, t.bytes, partial, key)
            if (actualSha != name) throw AudioCatalogException("AUDIO_CHECKSUM_MISMATCH")
            // The file on disk must also have the catalog length.
            val onDisk = partial.length()
            val expected = t.bytes
            if (onDisk != expected) throw AudioCatalogException("AUDIO_CHECKSUM_MISMATCH")
            // During verification the reported progress is pinned at full size, for example
            // 3145728 of 3145728.
            progressByKey[key] = Progress(
                expected,
                expected, "VERIFYING", null,
            )
            // A file of the expected length is not necessarily audio.
            if (!PolicyAudioLibrary.looksLikeAudio(partial)) {
                throw AudioCatalogException("AUDIO_BAD_FORMAT")
            }
            // The when covers both probe results, and a rejection rethrows with the probe's own
            // error code.
            val ms = when (val probe = PolicyAudioLibrary.probeAudio(partial)) {
                is DurationOk -> probe.durationMs
                else -> throw AudioCatalogException((probe as RejectedCode).code)
            }
            // The decoded duration must be within 2 s of the catalog duration.
            if (kotlin.math.abs(ms - t.durationMs) > 2_000L) {
                throw AudioCatalogException("AUDIO_DOWNLOAD_FAILED")
            }
            if (!stage.mkdirs()) throw IllegalStateException("could not create audio staging directory")
            val audioFile = File(stage, "audio.bin")
            // renameTo signals failure by returning false rather than throwing, so a copy and
            // delete is tried instead; overwrite = false makes copyTo throw if audio.bin already
            // exists.
            if (!partial.renameTo(audioFile)) {
                partial.copyTo(audioFile, overwrite = false)
                partial.delete()
            }
            // Artist and sourceUrl use JSONObject.NULL because org.json's put removes the key for
            // a plain null, so the keys stay present. durationMs records the decoded duration, not
            // the catalog value.
            File(stage, "info.json").writeText(
                JSONObject()
                    .put("id", key)
                    .put("name", t.name)
                    .put("nameEn", t.nameEn)
                    .put("artist", t.artist ?: JSONObject.NULL)
                    .put("license", t.license)
                    .put("sourceUrl", t.sourceUrl ?: JSONObject.NULL)
                    .put("sha256", name)
                    .put("bytes", t.bytes)
                    .put("durationMs", ms)
                    .put("downloadedAt", System.currentTimeMillis())
                    .toString(),
            )
            moveIntoPlace(context, stage, key)
            // Removing the entry returns the track to the idle state described on progressByKey.
            progressByKey.remove(key)
        } catch (e: Exception) {
            // Only the staging directory is removed here; a leftover .part file is cleared by the
            // next downloadTrack call or by discardPartials.
            stage.deleteRecursively()
            throw e
        }
    }

    /**
     * Download a catalog URL to [file]. Returns the hex SHA-256 of whatever was written, for the
     * caller to compare against the catalog. The response Content-Length and the number of body
     * bytes must both equal [expectedBytes].
     *
     * @param file destination file
     * @param key trackId used for progress and cancellation
     * @param expectedBytes the catalog byte size
     * @return the lowercase hex SHA-256 of the written file
     * @throws AudioCatalogException with an error code on a network, length or cancellation failure
     */
    @Throws(IOException::class, GeneralSecurityException::class)
    fun downloadWithChecksum(
        context: Context,
        url: String,
        expectedBytes: Long,
        file: File,
        key: String,
    ): String {
        // Any failure to parse the URL or open the connection is reported as AUDIO_NETWORK.
        val conn = try {
            URL(url).openConnection() as HttpURLConnection
        } catch (e: Exception) {
            return throw AudioCatalogException("AUDIO_NETWORK")
        }

        try {
            conn.apply {
                // Shared setup runs first, so the redirect, timeout and header settings below
                // override any values it set for the same fields.
                ConnectionSetup.configure(context, this)
                // A redirect response is not 200, so it fails with AUDIO_NETWORK rather than being
                // followed.
                instanceFollowRedirects = false
                connectTimeout = CONNECT_TIMEOUT_MS
                readTimeout = READ_TIMEOUT_MS
                // Identity encoding keeps Content-Length and the counted body bytes in raw file
                // bytes, which is what the catalog size describes.
                setRequestProperty("Accept-Encoding", "identity")
                setRequestProperty("Accept", "audio/mpeg")
            }
            // Published while the request is open.
            activeConnection = conn
            // Reading responseCode sends the request and waits for the status line.
            val code = conn.responseCode
            if (code != HttpURLConnection.HTTP_OK) {
                return throw AudioCatalogException("AUDIO_NETWORK")
            }
            // Content-Length must be present and equal the catalog size.
            val contentLength = conn.getHeaderField("Content-Length")
                ?.toLongOrNull()
                ?: throw AudioCatalogException("AUDIO_LENGTH_REQUIRED")
            if (contentLength != expectedBytes) throw AudioCatalogException("AUDIO_CHECKSUM_MISMATCH")

            val digest = MessageDigest.getInstance("SHA-256")
            var total = 0L
            // Stall protection: at least STALL_MIN_BYTES must arrive per STALL_TIMEOUT_MS.
            var lastProgressAt = System.currentTimeMillis()
            // lastStallBytes marks the start of the current stall window, while lastProgressBytes
            // tracks the 128 KiB publishing steps.
            var lastStallBytes = 0L
            var lastProgressBytes = 0L
            val body = conn.inputStream
            body.use { input ->
                FileOutputStream(file).use { output ->
                    val buf = ByteArray(64 * 1024)
                    while (true) {
                        // Cancel check: stop before the next read.
                        if (key in activeDownloads) {
                            throw AudioCatalogException("AUDIO_CANCELLED")
                        }
                        val n = input.read(buf)
                        if (n < 0) break
                        if (n == 0) continue
                        total += n
                        // The size is checked before writing, so the file never holds more than
                        // expectedBytes.
                        if (total > expectedBytes) {
                            return throw AudioCatalogException("AUDIO_TOO_LARGE")
                        }
                        output.write(buf, 0, n)
                        digest.update(buf, 0, n)
                        val now = System.currentTimeMillis()
                        // The window is only checked when a read returns. If 40 KiB (40960 bytes)
                        // arrived in the last 30 s, that is under 65536 and fails; otherwise a new
                        // window starts now.
                        if (now - lastProgressAt >= STALL_TIMEOUT_MS) {
                            if (total - lastStallBytes < STALL_MIN_BYTES) {
                                return throw AudioCatalogException("AUDIO_NETWORK")
                            }
                            lastProgressAt = now
                            lastStallBytes = total
                        }
                        // With full 64 KiB reads, progress is published every second buffer: at
                        // 131072, 262144, and so on.
                        if (total - lastProgressBytes >= PROGRESS_STEP_BYTES) {
                            progressByKey[key] = Progress(
                                total,
                                expectedBytes, "DOWNLOADING", null,
                            )
                            lastProgressBytes = total
                        }
                    }
                }
            }
            // A body that ends early, for example 1000000 bytes against an expected 1048576, is
            // rejected here.
            if (total != expectedBytes) {
                return throw AudioCatalogException("AUDIO_CHECKSUM_MISMATCH")
            }
            // Formatter treats a negative byte as unsigned, so -1 becomes "ff", and each byte
            // always yields two hex digits.
            return digest.digest().joinToString("") { b -> "%02x".format(b) }
        } finally {
            // The finally block clears the shared connection and disconnects on every exit path,
            // including cancellation and size errors.
            activeConnection = null
            conn.disconnect()
        }
    }

    /**
     * Move a verified staging directory into the track's place in the store:
     *   1. If something already exists at the destination, move it to a backup name first.
     *   2. Rename [staging] into place.
     *   3. If (2) failed, rename the backup back to the destination.
     *   4. Delete the backup.
     */
    @Throws(AudioCatalogException::class)
    fun moveIntoPlace(context: Context, staging: File, trackId: String) {
        // A missing destination aborts before anything on disk has moved.
        val dest = PolicyAudioStore.officialAudioFile(context, trackId)
            ?: throw AudioCatalogException("AUDIO_NOT_FOUND")
        val dir = PolicyAudioStore.downloadDir(context)
        val backup = File(dir, "${trackId.removePrefix("official:")}.old")
        // A stale backup is removed first so the rename of the current file to that name can
        // succeed.
        backup.deleteRecursively()
        val hadExisting = dest.exists()
        if (hadExisting && !dest.renameTo(backup)) {
            throw AudioCatalogException("AUDIO_DOWNLOAD_FAILED")
        }
        if (!staging.renameTo(dest)) {
            // Restore before throwing.
            backup.renameTo(dest)
            throw AudioCatalogException("AUDIO_DOWNLOAD_FAILED")
        }
        // The backup is deleted only after the new directory is in place, so the old version
        // survives any earlier failure.
        backup.deleteRecursively()
    }
}
