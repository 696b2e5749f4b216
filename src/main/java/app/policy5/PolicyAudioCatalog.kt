/*
 * Keeps an in-memory and on-disk copy of an audio track manifest fetched over HTTPS, and checks
 * every field of it before accepting it. requestRefresh first restores the disk cache once through
 * restoreCache. It skips the fetch if the cached copy was checked within ten minutes, unless
 * forced, and otherwise launches refresh on an IO coroutine, guarded by the refreshing flag under
 * lock. refresh sends a conditional request with the stored ETag and either reuses the previous
 * catalogue on 304 or reads a size-capped body, parses it through parseCatalog and parseTrack, and
 * writes the result with saveCache. Outcomes are published through the volatile cachedCatalog and
 * lastError fields.
 */
package app.policy5

import android.content.Context
import android.util.Log
import java.io.File
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import kotlinx.coroutines.launch
import app.network.ConnectionSetup
import org.json.JSONArray
import org.json.JSONObject
import unicode.BidiSpoofing

internal object PolicyAudioCatalog {
    /**
     * Byte limit used both by the UTF-8 size check in parseCatalog and by the read buffer in
     * readLimited.
     */
    private const val MAX_MANIFEST_BYTES = 64 * 1024
    /**
     * A manifest with more entries than this is rejected as a whole, not truncated.
     */
    private const val MAX_TRACKS = 32
    /**
     * Regex.matches needs the whole string to fit, so "official:rain-01" passes but
     * "official:rain-01x!" or an id longer than 48 characters after the colon does not.
     */
    private val idPattern = Regex("official:[a-z0-9-]{1,48}")
    private val packNamePattern = Regex("")
    private val sha256Pattern = Regex("")
    private val fileNamePattern = Regex("")

    /**
     * Latest accepted catalogue; refresh and restoreCache replace it whole and never change it in
     * place.
     */
    @Volatile
    @JvmField
    var cachedCatalog: OfficialAudioCatalogData? = null
    /**
     * Guards the changes to initialized and refreshing, so the cache is restored once and only one
     * refresh runs at a time.
     */
    private val lock = Any()

    /**
     * Set on the first restoreCache call, even if the file was missing or failed to load, so the
     * disk is read at most once per process.
     */
    @Volatile
    private var initialized = false

    @Volatile
    @JvmField
    var refreshing = false

    /**
     * Short code of the last refresh outcome, reset to null on success.
     */
    @Volatile
    @JvmField
    var lastError: String? = null

    /**
     * SupervisorJob keeps one failed refresh from cancelling the scope, so later launches still
     * run.
     */
    private val refreshScope = kotlinx.coroutines.CoroutineScope(
        kotlinx.coroutines.SupervisorJob() + kotlinx.coroutines.Dispatchers.IO
    )

    /**
     * Accepts the stored file only when it was saved for the currently configured manifest URL, so
     * changing that URL discards the cache. The manifest goes back through parseCatalog, so a
     * cache that no longer passes validation is dropped. Read or JSON errors propagate to
     * restoreCache.
     */
    private fun loadCache(context: Context): OfficialAudioCatalogData? {
        val file = File(context.filesDir, "policy-audio/catalog.json")
        if (!file.isFile) return null
        val root = JSONObject(file.readText())
        val url = PolicyVideoConfig.audioManifestUrl().trim()
        if (root.optString("url") != url) return null
        val etag = root.optString("etag", "").takeUnless(String::isBlank)
        val checkedAt = root.optLong("checkedAt", 0L)
        val manifestText = root.optJSONObject("manifest")?.toString() ?: return null
        // null is passed as previous because the stored etag and checkedAt are reapplied by the
        // copy below.
        val parsed = parseCatalog(manifestText, url, null).catalog ?: return null
        return OfficialAudioCatalogData.copy(parsed, checkedAt, etag, 0)
    }

    /**
     * Rebuilds a manifest in the shape parseCatalog expects and wraps it with url, etag and
     * checkedAt, so loadCache can validate it again.
     */
    private fun saveCache(context: Context, catalog: OfficialAudioCatalogData) {
        val file = File(context.filesDir, "policy-audio/catalog.json")
        file.parentFile?.mkdirs()
        val root = JSONObject()
            .put("url", catalog.manifestUrl)
            .put("etag", catalog.etag ?: "")
            .put("checkedAt", catalog.checkedAtMs)
        val manifest = JSONObject()
            .put("schema", 1)
            .put("pack", catalog.pack)
            .put(
                "updatedAt",
                java.time.OffsetDateTime.ofInstant(
                    java.time.Instant.ofEpochMilli(catalog.updatedAtMs),
                    java.time.ZoneOffset.UTC
                ).toString()
            )
        val tracks = JSONArray()
        catalog.tracks.forEach { track ->
            tracks.put(
                JSONObject()
                    .put("", track.id)
                    .put("name", track.name)
                    .put("nameEn", track.nameEn)
                    .put("artist", track.artist ?: JSONObject.NULL)
                    .put("license", track.license)
                    .put("sourceUrl", track.sourceUrl ?: JSONObject.NULL)
                    .put("durationMs", track.durationMs)
                    .put("bytes", track.bytes)
                    .put("sha256", track.sha256)
                    .put("url", track.url)
            )
        }
        root.put("manifest", manifest.put("tracks", tracks))
        // Writing a ".part" sibling first means a failure during writeText leaves the previous
        // catalog.json intact; if the rename fails, copyTo overwrites the file in place instead.
        val tmp = File(file.parentFile, "${file.name}.part")
        tmp.writeText(root.toString())
        if (!tmp.renameTo(file)) {
            tmp.copyTo(file, overwrite = true)
            tmp.delete()
        }
    }

    /**
     * Checks the manifest URL, then the JSON, and stops at the first bad field, oversize text,
     * excess track count or repeated id. On success the parse time becomes checkedAtMs and the
     * etag is carried over from previous, if there is one.
     */
    private fun parseCatalog(
        text: String,
        manifestUrl: String,
        previous: OfficialAudioCatalogData?
    ): ParseResult {
        val now = System.currentTimeMillis()
        // Counts encoded bytes, not chars, so multi-byte text reaches the limit sooner.
        if (text.toByteArray(Charsets.UTF_8).size > MAX_MANIFEST_BYTES) {
            return ParseResult(null, 1)
        }
        val source = runCatching { URI(manifestUrl) }.getOrNull() ?: return ParseResult(null, 1)
        if (source.scheme != "https" || source.host.isNullOrBlank() ||
            (source.port != -1 && source.port != 443) || source.rawUserInfo != null ||
            source.rawQuery != null || source.rawFragment != null
        ) {
            return ParseResult(null, 1)
        }
        val sourcePath = source.rawPath ?: return ParseResult(null, 1)
        if (!sourcePath.startsWith("/media/policy-audio/") || !sourcePath.endsWith("/manifest.json")) {
            return ParseResult(null, 1)
        }
        val root = runCatching { JSONObject(text) }.getOrNull() ?: return ParseResult(null, 1)
        // Through optWholeLong, 1 and 1.0 pass, while the string "1" or 1.5 fail.
        if (optWholeLong("schema", root) != 1L) return ParseResult(null, 1)
        val pack = optNonEmptyString("pack", root)?.takeIf(packNamePattern::matches)
            ?: return ParseResult(null, 1)
        // updatedAt must carry an offset; a local date-time without one fails to parse and rejects
        // the manifest.
        val updatedAt = optNonEmptyString("updatedAt", root)
            ?.let { runCatching { java.time.OffsetDateTime.parse(it).toInstant().toEpochMilli() }.getOrNull() }
            ?: return ParseResult(null, 1)
        val tracksJson = root.optJSONArray("tracks") ?: return ParseResult(null, 1)
        if (tracksJson.length() > MAX_TRACKS) return ParseResult(null, 1)
        val tracks = mutableListOf<OfficialAudioTrack>()
        val ids = HashSet<String>()
        for (index in 0 until tracksJson.length()) {
            // Track URLs are tied to the manifest's own host, and one invalid entry rejects the
            // whole catalogue.
            val track = parseTrack(tracksJson.optJSONObject(index), source.host) ?: return ParseResult(null, 1)
            // HashSet.add returns false for an id already seen.
            if (!ids.add(track.id)) return ParseResult(null, 1)
            tracks += track
        }
        return ParseResult(
            OfficialAudioCatalogData(manifestUrl, pack, updatedAt, tracks, now, previous?.etag),
            2
        )
    }

    /**
     * Returns null on the first failed check. nameEn falls back to name, and artist and sourceUrl
     * to null, only when the key is absent or JSON null; a present but empty or invalid value
     * rejects the track.
     */
    private fun parseTrack(json: JSONObject?, manifestHost: String?): OfficialAudioTrack? {
        json ?: return null
        val trackId = optNonEmptyString("", json)?.takeIf(idPattern::matches) ?: return null
        val name = optNonEmptyString("name", json)?.trim()?.takeIf { isValidText(80, it) }
            ?: return null
        val nameEn = when {
            !json.has("nameEn") || json.isNull("nameEn") -> name
            else -> optNonEmptyString("nameEn", json)?.trim()?.takeIf { isValidText(80, it) }
                ?: return null
        }
        val artist = when {
            !json.has("artist") || json.isNull("artist") -> null
            else -> optLimitedString(json, "artist", 80) ?: return null
        }
        val license = optNonEmptyString("license", json)?.trim()?.takeIf { isValidText(80, it) }
            ?: return null
        val sourceUrl = when {
            !json.has("sourceUrl") || json.isNull("sourceUrl") -> null
            else -> optLimitedString(json, "sourceUrl", 2048)?.takeIf(::isHttpsUrlSafe)
                ?: return null
        }
        // Duration must be 1 ms to 30 minutes (1,800,000 ms); size must be 1 byte to 20 MiB
        // (20,971,520 bytes).
        val durationMs = optWholeLong("durationMs", json)?.takeIf { it in 1L..1_800_000L }
            ?: return null
        val bytes = optWholeLong("bytes", json)?.takeIf { it in 1L..20L * 1024 * 1024 } ?: return null
        val sha256 = optNonEmptyString("sha256", json)?.takeIf(sha256Pattern::matches) ?: return null
        val rawUrl = optNonEmptyString("url", json) ?: return null
        val url = normalizeTrackUrl(rawUrl, manifestHost, sha256) ?: return null
        return OfficialAudioTrack(trackId, name, nameEn, artist, license, sourceUrl, durationMs, bytes, sha256, url)
    }

    /**
     * Keeps a number only if converting it to Long loses nothing: 3.0 gives 3, while 3.5 gives
     * null because 3.5 differs from 3.0. Strings are never coerced.
     */
    private fun optWholeLong(key: String, json: JSONObject): Long? {
        val value = json.opt(key) as? Number ?: return null
        val asLong = value.toLong()
        return if (value.toDouble() == asLong.toDouble()) asLong else null
    }

    /**
     * Missing keys, JSON null and non-string values all give null; whitespace-only strings pass
     * here and are caught after trim by isValidText.
     */
    private fun optNonEmptyString(key: String, json: JSONObject): String? =
        (json.opt(key) as? String)?.takeIf(String::isNotEmpty)

    private fun optLimitedString(
        json: JSONObject,
        key: String,
        maxLength: Int
    ): String? = optNonEmptyString(key, json)?.trim()?.takeIf { isValidText(maxLength, it) }

    /**
     * Length is counted in UTF-16 chars; ISO control characters such as tab or newline fail.
     */
    private fun isValidText(maxLength: Int, value: String): Boolean =
        value.isNotEmpty() && value.length <= maxLength && value.none(Char::isISOControl)

    /**
     * Used for sourceUrl only. Unlike track URLs, it allows any host, port and query. A malformed
     * URI throws, and runCatching turns that into false.
     */
    private fun isHttpsUrlSafe(value: String): Boolean =
        value.length <= 2048 &&
        value.none { BidiSpoofing.isUnsafe(it) || Character.isISOControl(it) } &&
        runCatching {
            val uri = URI(value)
            uri.scheme == "https" && uri.host?.isNotBlank() == true && uri.rawUserInfo == null &&
                uri.rawFragment == null
        }.getOrDefault(false)

    /**
     * Returns the URL text unchanged when every check passes, or null otherwise.
     */
    private fun normalizeTrackUrl(
        value: String,
        manifestHost: String?,
        sha256: String
    ): String? {
        if (value.length > 2048 || value.any { BidiSpoofing.isUnsafe(it) || Character.isISOControl(it) }) {
            return null
        }
        val uri = runCatching { URI(value) }.getOrNull() ?: return null
        if (uri.scheme != "https" || !uri.host.equals(manifestHost, ignoreCase = true) ||
            (uri.port != -1 && uri.port != 443) || uri.rawUserInfo != null ||
            uri.rawQuery != null || uri.rawFragment != null
        ) {
            return null
        }
        val path = uri.rawPath ?: return null
        // Refusing backslash and percent keeps encoded forms such as %2e%2e from slipping past the
        // dot-segment check below.
        if (!path.startsWith("/media/policy-audio/") || '\\' in path || '%' in path) return null
        if (path.split(*charArrayOf()).any { it == "." || it == ".." }) return null
        val segments = path.removePrefix("/media/policy-audio/").split(*charArrayOf())
        return uri.toString().takeIf {
            segments.size == 2 && packNamePattern.matches(segments[0]) &&
            segments[1] == sha256 + "" && fileNamePattern.matches(segments[1])
        }
    }

    /**
     * The buffer is one byte larger than the limit, so a body that fills it is known to be
     * oversize and is rejected after the loop. A declared Content-Length over the limit is refused
     * before reading; a missing or unparsable header counts as -1 and reading goes ahead.
     */
    private fun HttpURLConnection.readLimited(): String? {
        val declaredLength = getHeaderField("Content-Length")?.toLongOrNull() ?: -1L
        if (declaredLength > MAX_MANIFEST_BYTES) return null
        val buffer = ByteArray(MAX_MANIFEST_BYTES + 1)
        var windowStart = System.currentTimeMillis()
        var total = 0
        var windowTotal = 0
        inputStream.use { input ->
            while (total < buffer.size) {
                val count = input.read(buffer, total, buffer.size - total)
                if (count < 0) break
                // A zero-length read makes no progress, so the loop just reads again.
                if (count == 0) continue
                total += count
                val now = System.currentTimeMillis()
                // Give up on a stalled download: each 30 s window must bring at least 64 KiB.
                if (now - windowStart >= 30_000L) {
                    if (total - windowTotal < MAX_MANIFEST_BYTES) return null
                    windowTotal = total
                    windowStart = now
                }
            }
        }
        // total exceeds the limit only when all MAX_MANIFEST_BYTES + 1 bytes were filled.
        if (total > MAX_MANIFEST_BYTES) return null
        return String(buffer, 0, total, Charsets.UTF_8)
    }

    /**
     * Only configures the connection; the request is sent when refresh reads responseCode, which
     * is why If-None-Match can still be added there. With redirects off, a 3xx reply lands in
     * refresh's AUDIO_NETWORK branch, and "identity" keeps readLimited's byte count equal to the
     * payload size.
     */
    private fun openCatalogConnection(context: Context, url: String): HttpURLConnection =
        (URL(url).openConnection() as HttpURLConnection).apply {
            ConnectionSetup.configure(context, this)
            instanceFollowRedirects = false
            connectTimeout = 10_000
            readTimeout = 25_000
            setRequestProperty("Accept", "application/json")
            setRequestProperty("Accept-Encoding", "identity")
        }

    @JvmStatic
    fun isHttps(): Boolean =
        PolicyVideoConfig.audioManifestUrl().trim().startsWith("https://")

    @JvmStatic
    fun requestRefresh(context: Context, force: Boolean) {
        if (!isHttps()) return
        val app = context.applicationContext
        restoreCache(app)
        val cached = cachedCatalog
        // 10 * 60_000 ms is ten minutes: a check 300,000 ms ago skips the fetch, while one 660,000
        // ms ago triggers it.
        if (!force && cached != null && System.currentTimeMillis() - cached.checkedAtMs < 10 * 60_000L) {
            return
        }
        // The test and the set happen under one lock, so two concurrent callers cannot both
        // launch.
        synchronized(lock) {
            if (refreshing) return
            refreshing = true
        }
        refreshScope.launch {
            try {
                refresh(app)
            } finally {
                // Clearing the flag in finally keeps an exception from blocking every later
                // refresh.
                synchronized(lock) { refreshing = false }
            }
        }
    }

    @JvmStatic
    fun restoreCache(context: Context) {
        // Double-checked so calls after the first skip the lock. A failed load is logged and
        // leaves cachedCatalog null with no retry, since initialized is already true.
        if (initialized) return
        synchronized(lock) {
            if (initialized) return
            initialized = true
            cachedCatalog = runCatching { loadCache(context.applicationContext) }
                .onFailure {
                    Log.w("PolicyAudioCatalog", "could not read the audio catalogue cache", it)
                }
                .getOrNull()
        }
    }

    private fun refresh(context: Context) {
        val manifestUrl = PolicyVideoConfig.audioManifestUrl().trim()
        if (!isHttps()) return
        // Read once, so the ETag sent and the 304 fallback refer to the same catalogue.
        val previous = cachedCatalog
        val connection = try {
            openCatalogConnection(context, manifestUrl)
        } catch (error: Exception) {
            lastError = "AUDIO_NETWORK"
            Log.w("PolicyAudioCatalog", "audio catalogue connection could not be opened", error)
            return
        }
        try {
            // Must be set before responseCode is read, because that read sends the request.
            previous?.etag?.takeIf { it.isNotBlank() }?.let {
                connection.setRequestProperty("If-None-Match", it)
            }
            when (connection.responseCode) {
                HttpURLConnection.HTTP_NOT_MODIFIED -> {
                    // Without a previous catalogue no If-None-Match was sent, so a 304 has nothing
                    // to reuse and counts as a network error.
                    if (previous != null) {
                        val updated = OfficialAudioCatalogData.copy(previous, System.currentTimeMillis(), null, 32)
                        cachedCatalog = updated
                        // Unlike the 200 branch, a failure here goes to the outer catch after
                        // cachedCatalog has already been replaced.
                        saveCache(context, updated)
                        lastError = null
                    } else {
                        lastError = "AUDIO_NETWORK"
                    }
                }
                HttpURLConnection.HTTP_OK -> {
                    val text = connection.readLimited()
                    if (text == null) {
                        lastError = "AUDIO_CATALOG_INVALID"
                    } else {
                        val parsed = parseCatalog(text, manifestUrl, previous)
                        val catalog = parsed.catalog
                        if (catalog != null) {
                            // A new non-blank ETag wins; otherwise the previous one is kept for
                            // the next conditional request.
                            val etag = connection.getHeaderField("ETag")?.takeIf(String::isNotBlank)
                                ?: previous?.etag
                            val cataloged = OfficialAudioCatalogData.copy(catalog, 0L, etag, 16)
                            cachedCatalog = cataloged
                            lastError = null
                            // A save failure is only logged; the in-memory catalogue and the
                            // cleared error stay.
                            runCatching { saveCache(context, cataloged) }
                                .onFailure {
                                    Log.w("PolicyAudioCatalog", "could not keep the audio catalogue", it)
                                }
                        } else {
                            lastError = parsed.error ?: "AUDIO_CATALOG_INVALID"
                        }
                    }
                }
                else -> {
                    lastError = "AUDIO_NETWORK"
                }
            }
        } catch (error: Exception) {
            // I/O errors from responseCode, readLimited or saveCache all end up here as
            // AUDIO_NETWORK.
            lastError = "AUDIO_NETWORK"
            Log.w("PolicyAudioCatalog", "audio catalogue refresh failed", error)
        } finally {
            // Runs on every path after the connection opened, including the early branches.
            connection.disconnect()
        }
    }
}
