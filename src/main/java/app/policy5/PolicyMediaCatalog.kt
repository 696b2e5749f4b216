/*
 * Keeps a validated catalogue of official policy videos and lock-screen images, fetched as a JSON
 * manifest over HTTPS and mirrored to a file in app storage. Callers look items up with findEntry
 * and ask for updates with scheduleRefresh; both first load the file copy once through
 * ensureCacheLoaded. A refresh runs on a background IO scope, sends the stored ETag, and either
 * re-stamps the current data on 304 or parses a size-capped body into a fresh catalogue. Both the
 * network body and the stored copy go through the same parseManifest checks, so the cache only
 * ever holds data that passed them. The cache reference, the load flag, the refresh flag and
 * lastError are shared across threads as volatile fields.
 */
package app.policy5

import android.content.Context
import android.util.Log
import app.core.VendorCatalog
import unicode.BidiSpoofing
import app.network.ConnectionSetup
import java.io.File
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneOffset
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * Any entry that fails validation makes the whole manifest fail, so items always come from one
 * fully accepted manifest.
 */
internal object PolicyMediaCatalog {
    @Volatile
    @JvmField
    var cache: OfficialMediaCatalogData? = null

    /**
     * Set before the file is read, so a read that throws is not retried and leaves the cache null.
     */
    @Volatile
    private var cacheLoaded = false

    /**
     * Guarded by lock so that at most one refresh coroutine runs at a time; it is cleared in that
     * coroutine's finally block.
     */
    @Volatile
    @JvmField
    var refreshing = false

    /**
     * SupervisorJob keeps one failed refresh from cancelling the scope for later refreshes.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val lock = Any()
    private val idPattern = Regex("official:[a-z0-9-]{1,48}")
    private val packPattern = Regex("[A-Za-z0-9._-]{1,64}")
    private val sha256Pattern = Regex("[a-f0-9]{64}")
    /**
     * Holds "NETWORK", "CATALOG_INVALID" or a parse error from the last refresh, and is null after
     * a refresh that succeeded.
     */
    @Volatile
    @JvmField
    var lastError: String? = null

    /**
     * Double-checked load: the unlocked read skips the lock after the first call, and the second
     * check inside the lock stops two threads from both reading the file.
     */
    @JvmStatic
    fun ensureCacheLoaded(context: Context) {
        if (cacheLoaded) return
        synchronized(lock) {
            if (cacheLoaded) return
            cacheLoaded = true
            val loaded = runCatching { readCache(context.applicationContext) }
                .getOrElse {
                    Log.w("PolicyMediaCatalog", "could not read the media catalogue cache", it)
                    null
                }
            cache = loaded
        }
    }

    @JvmStatic
    fun findEntry(context: Context, id: String): OfficialMediaItem? {
        ensureCacheLoaded(context)
        return cache?.items?.firstOrNull { it.id == id }
    }

    /**
     * Returns at once unless the manifest URL is HTTPS. An unforced call is also skipped while the
     * last check is under 10 minutes (600,000 ms) old: a check done 9 minutes ago is skipped, one
     * done 11 minutes ago goes ahead. With no cache, a refresh always runs.
     */
    @JvmStatic
    fun scheduleRefresh(context: Context, force: Boolean) {
        if (!usesHttps()) return
        val app = context.applicationContext
        ensureCacheLoaded(app)
        val held = cache
        if (!force && held != null && System.currentTimeMillis() - held.checkedAtMs < 10 * 60 * 1000L) return
        synchronized(lock) {
            if (refreshing) return
            refreshing = true
        }
        scope.launch {
            try {
                refresh(app)
            } finally {
                synchronized(lock) { refreshing = false }
            }
        }
    }

    /**
     * The cache is read once into previous, so the ETag sent and the 304 path use the same
     * snapshot even if another thread replaces the cache.
     */
    private fun refresh(context: Context) {
        val url = PolicyVideoConfig.manifestUrl()
        if (!usesHttps()) return
        val previous = cache
        val connection = try { openConnection(context, url) } catch (e: Exception) {
            lastError = "NETWORK"
            Log.w("PolicyMediaCatalog", "catalogue connection could not be opened", e)
            return
        }
        try {
            val etag = previous?.etag
                ?.takeIf { it.isNotBlank() }
            if (etag != null) connection.setRequestProperty("If-None-Match", etag)
            when (connection.responseCode) {
                // A 304 with no cached data has nothing to keep, so it counts as a network error.
                // Otherwise only checkedAtMs moves forward. A save failure here is caught by the
                // outer handler as NETWORK, after the cache has already been updated.
                HttpURLConnection.HTTP_NOT_MODIFIED -> {
                    if (previous == null) { lastError = "NETWORK"; return }
                    val checked = OfficialMediaCatalogData.copy(previous, 0L, System.currentTimeMillis(), null, 0x50)
                    cache = checked
                    saveCache(context, checked)
                    lastError = null; return
                }
                // Redirects are turned off when the connection is opened, so any 3xx lands in the
                // else branch and counts as a network error.
                HttpURLConnection.HTTP_OK -> Unit
                else -> { lastError = "NETWORK"; return }
            }
            val body = readBody(connection) ?: run { lastError = "CATALOG_INVALID"; return }
            val parsed = parseManifest(body, url, previous)
            val next = parsed.catalog ?: run { lastError = parsed.error ?: "CATALOG_INVALID"; return }
            // If the server sends no ETag, the previous one is kept so the next request can still
            // be conditional.
            val serverEtag = connection.getHeaderField("ETag")
                ?.takeIf { it.isNotBlank() }
                ?: previous?.etag
            val held = OfficialMediaCatalogData.copy(next, 0L, 0L, serverEtag, 0x30)
            cache = held
            lastError = null
            // A failed write only logs: the new catalogue stays in memory and lastError stays
            // null.
            runCatching { saveCache(context, held) }
                .onFailure { Log.w("PolicyMediaCatalog", "could not keep the media catalogue", it) }
        } catch (e: Exception) {
            lastError = "NETWORK"
            Log.w("PolicyMediaCatalog", "media catalogue refresh failed", e)
        } finally {
            connection.disconnect()
        }
    }

    @JvmStatic
    fun usesHttps(): Boolean = PolicyVideoConfig.manifestUrl().startsWith("https://")

    /**
     * Asking for identity encoding means the server should not compress the body, so the 64 KiB
     * limit in readBody applies to the JSON bytes themselves.
     */
    private fun openConnection(context: Context, url: String): HttpURLConnection =
        (URL(url).openConnection() as HttpURLConnection).also {
            ConnectionSetup.configure(context, it)
            it.instanceFollowRedirects = false
            it.connectTimeout = 10_000
            it.readTimeout = 25_000
            it.setRequestProperty("Accept", "application/json")
            it.setRequestProperty("Accept-Encoding", "identity")
        }

    /**
     * Returns null for any body over 64 KiB (65,536 bytes). A declared Content-Length above that
     * is refused before any read. The buffer holds one extra byte, so a body of 65,537 bytes or
     * more fills it and is caught by the check after the loop.
     */
    private fun readBody(connection: HttpURLConnection): String? {
        val declared = connection.getHeaderField("Content-Length")?.toLongOrNull() ?: -1L
        if (declared > 64 * 1024) return null
        val buffer = ByteArray(64 * 1024 + 1)
        var length = 0
        var started = System.currentTimeMillis()
        var progress = 0
        connection.inputStream.use { input ->
            while (length < buffer.size) {
                val read = input.read(buffer, length, buffer.size - length)
                if (read < 0) break
                // A zero-length read adds nothing, so the loop just tries again.
                if (read == 0) continue
                length += read
                val now = System.currentTimeMillis()
                // 30 秒ごとに 64 KiB 以上進んでいなければ打ち切る
                if (now - started >= 30_000L) {
                    if (length - progress < 64 * 1024L) return null
                    progress = length
                    started = now
                }
            }
        }
        if (length > 64 * 1024) return null
        return String(buffer, 0, length, Charsets.UTF_8)
    }

    /**
     * Returns a result with a null catalogue on the first failed check. The base URL must be HTTPS
     * on the default port or 443, with no user info, query or fragment, and its path must lie
     * under /media/policy-videos/ and end in /manifest.json.
     */
    private fun parseManifest(text: String, manifestUrl: String, previous: OfficialMediaCatalogData? = null): CatalogParseResult {
        val checkedAt = System.currentTimeMillis()
        if (text.toByteArray(Charsets.UTF_8).size > 64 * 1024) return CatalogParseResult(null, 1)
        val base = runCatching { URI(manifestUrl) }.getOrNull() ?: return CatalogParseResult(null, 1)
        if (base.scheme != "https" || base.host.isNullOrBlank() || (base.port != -1 && base.port != 443) || base.rawUserInfo != null || base.rawQuery != null || base.rawFragment != null) return CatalogParseResult(null, 1)
        val basePath = base.rawPath ?: return CatalogParseResult(null, 1)
        if (!basePath.startsWith("/media/policy-videos/")) return CatalogParseResult(null, 1)
        if (!basePath.endsWith("/manifest.json")) return CatalogParseResult(null, 1)
        val root = runCatching { JSONObject(text) }.getOrNull() ?: return CatalogParseResult(null, 1)
        // Only schema 1 is accepted. exactLong rejects 1.5 and the string "1".
        if (root.exactLong("schema") != 1L) return CatalogParseResult(null, 1)
        val pack = root.nonEmptyString("pack")?.takeIf { packPattern.matches(it) } ?: return CatalogParseResult(null, 1)
        // A missing or unparsable updatedAt becomes 0 instead of rejecting the manifest.
        val updatedAtMs = root.nonEmptyString("updatedAt")?.let {
            runCatching { OffsetDateTime.parse(it).toInstant().toEpochMilli() }.getOrDefault(0L)
        } ?: 0L
        val videos = root.optJSONArray("videos") ?: return CatalogParseResult(null, 1)
        val images = root.optJSONArray("images")
        val imageCount = images?.length() ?: 0
        // videos is required and images is optional. Each list holds at most 12 entries and both
        // together at most 24.
        if (videos.length() > 12 || imageCount > 12 || videos.length() + imageCount > 24) return CatalogParseResult(null, 1)
        // The id set spans videos and images, so an id used once in each list also rejects the
        // manifest.
        val ids = mutableSetOf<String>()
        val items = ArrayList<OfficialMediaItem>(videos.length() + imageCount)
        for (i in 0 until videos.length()) {
            val item = parseEntry(videos.optJSONObject(i), base, MediaKind.VIDEO) ?: return CatalogParseResult(null, 1)
            if (!ids.add(item.id)) return CatalogParseResult(null, 1)
            items += item
        }
        if (images != null) {
            for (i in 0 until images.length()) {
                val item = parseEntry(images.optJSONObject(i), base, MediaKind.IMAGE) ?: return CatalogParseResult(null, 1)
                if (!ids.add(item.id)) return CatalogParseResult(null, 1)
                items += item
            }
        }
        return CatalogParseResult(OfficialMediaCatalogData(manifestUrl, pack, updatedAtMs, items, checkedAt, checkedAt, previous?.etag), 2)
    }

    /**
     * Returns null if any field is missing or out of range. The display name is trimmed and must
     * be 1 to 80 characters with no control characters, and nameEn falls back to name.
     */
    private fun parseEntry(obj: JSONObject?, base: URI, kind: MediaKind): OfficialMediaItem? {
        if (obj == null) return null
        val id = obj.nonEmptyString("id")?.takeIf { idPattern.matches(it) } ?: return null
        val name = obj.nonEmptyString("name")?.trim()?.takeIf { it.isValidLabel() } ?: return null
        val nameEn = obj.nonEmptyString("nameEn")?.trim()?.takeIf { it.isValidLabel() } ?: name
        val roleArray = obj.optJSONArray("roles") ?: return null
        if (roleArray.length() !in 1..2) return null
        val roles = linkedSetOf<MediaRole>()
        for (index in 0 until roleArray.length()) {
            val wire = roleArray.opt(index) as? String ?: return null
            // Each role string goes through VendorCatalog.findTargetById. An unknown role, or the
            // same role listed twice (add returns false), rejects the entry.
            if (!roles.add(VendorCatalog.findTargetById(wire) ?: return null)) return null
        }
        val videoUrl = obj.nonEmptyString("url") ?: return null
        val resolvedUrl = resolveMediaUrl(videoUrl, base) ?: return null
        val sha = obj.nonEmptyString("sha256")?.takeIf { sha256Pattern.matches(it) } ?: return null
        // Images may carry only the LOCK_WALLPAPER role and at most 4 MiB. Their poster is the
        // image itself at time 0.
        if (kind == MediaKind.IMAGE) {
            if (roles.size != 1 || roles.first() != MediaRole.LOCK_WALLPAPER) return null
            val width = obj.exactInt("width")?.takeIf { it in 1..IntroImageValidator.targetWidth } ?: return null
            val height = obj.exactInt("height")?.takeIf { it in 1..IntroImageValidator.targetHeight } ?: return null
            // Width over height must be within 0.03 of 9/16 (0.5625). 1080x1920 gives exactly
            // 0.5625 and passes; 1080x1800 gives 0.6, which is 0.0375 off, and is rejected.
            if (abs(width.toDouble() / height.toDouble() - 9.0 / 16.0) > 0.03) return null
            val bytes = obj.exactLong("bytes")?.takeIf { it in 1..4_194_304L } ?: return null
            return OfficialMediaItem(id, name, nameEn, roles, 0, width, height, 0, bytes, sha, false, resolvedUrl,
                PolicyVideoPoster(bytes, 0, resolvedUrl, sha), MediaKind.IMAGE)
        }
        val duration = obj.exactLong("durationMs")?.takeIf { it in 1..15_000L } ?: return null
        val width = obj.exactInt("width")?.takeIf { it in 1..VideoPolicyValidation.MAX_WIDTH } ?: return null
        val height = obj.exactInt("height")?.takeIf { it in 1..VideoPolicyValidation.MAX_HEIGHT } ?: return null
        if (abs(width.toDouble() / height.toDouble() - 9.0 / 16.0) > 0.03) return null
        // Unlike the other fields, a missing or out-of-range fps becomes 0 instead of rejecting
        // the entry.
        val fps = obj.exactInt("fps")?.takeIf { it in 1..30 } ?: 0
        val bytes = obj.exactLong("bytes")?.takeIf { it in 1..20_971_520L } ?: return null
        // hasAudio must be a JSON boolean; a string such as "true" rejects the entry.
        val hasAudio = obj.opt("hasAudio") as? Boolean ?: return null
        val poster = obj.optJSONObject("poster") ?: return null
        val posterUrl = poster.nonEmptyString("url") ?: return null
        val resolvedPosterUrl = resolveMediaUrl(posterUrl, base) ?: return null
        val posterSha = poster.nonEmptyString("sha256")?.takeIf { sha256Pattern.matches(it) } ?: return null
        val posterBytes = poster.exactLong("bytes")?.takeIf { it in 1..524_288L } ?: return null
        // The poster frame time must lie within the clip: with durationMs 8000, atMs 0 to 8000 is
        // accepted and 9000 is not.
        val posterAt = poster.exactLong("atMs")?.takeIf { it in 0..duration } ?: return null
        return OfficialMediaItem(id, name, nameEn, roles, duration, width, height, fps, bytes, sha, hasAudio,
            resolvedUrl, PolicyVideoPoster(posterBytes, posterAt, resolvedPosterUrl, posterSha), MediaKind.VIDEO)
    }

    /**
     * base is used only for its host; the URL itself is not resolved against it. A relative URL
     * has no scheme, so it fails the https check.
     */
    private fun resolveMediaUrl(rawUrl: String, base: URI): String? {
        if (rawUrl.length > 2048 || rawUrl.any { BidiSpoofing.isUnsafe(it) || Character.isISOControl(it) }) return null
        val child = runCatching { URI(rawUrl) }.getOrNull() ?: return null
        if (
            child.scheme != "https" ||
            !child.host.equals(base.host, ignoreCase = true) ||
            (child.port != -1 && child.port != 443) ||
            child.rawUserInfo != null ||
            child.rawQuery != null ||
            child.rawFragment != null
        ) return null
        val path = child.rawPath ?: return null
        // Banning '%' stops encoded dots or slashes from getting past the segment check. For
        // example, /media/policy-videos/a/../x splits into a ".." segment and is rejected.
        if (
            !path.startsWith("/media/policy-videos/") ||
            path.contains('\\') ||
            path.contains('%') ||
            path.split('/').any { it == "." || it == ".." }
        ) return null
        return child.toString()
    }

    /**
     * Writes the same envelope that readCache expects. Images are stored without a poster because
     * parseEntry rebuilds it from the image URL.
     */
    private fun saveCache(context: Context, data: OfficialMediaCatalogData) {
        val file = File(context.filesDir, "policy-videos/catalog.json").apply { parentFile?.mkdirs() }
        val mediaArray = JSONArray().apply {
            data.items.filter { it.kind == MediaKind.VIDEO }.forEach { item ->
                val poster = item.poster
                val roles = JSONArray(item.roles.map { it.wireName })
                put(JSONObject()
                    .put("id", item.id)
                    .put("name", item.name)
                    .put("nameEn", item.nameEn)
                    .put("roles", roles)
                    .put("durationMs", item.durationMs)
                    .put("width", item.width)
                    .put("height", item.height)
                    .put("fps", item.fps)
                    .put("bytes", item.bytes)
                    .put("sha256", item.sha256)
                    .put("hasAudio", item.hasAudio)
                    .put("url", item.url)
                    .put("poster", JSONObject()
                        .put("url", poster.url)
                        .put("sha256", poster.sha256)
                        .put("bytes", poster.bytes)
                        .put("atMs", poster.atMs)))
            }
        }
        val imageArray = JSONArray().apply {
            data.items.filter { it.kind == MediaKind.IMAGE }.forEach { item ->
                val roles = JSONArray(item.roles.map { it.wireName })
                put(JSONObject()
                    .put("id", item.id)
                    .put("name", item.name)
                    .put("nameEn", item.nameEn)
                    .put("roles", roles)
                    .put("width", item.width)
                    .put("height", item.height)
                    .put("bytes", item.bytes)
                    .put("sha256", item.sha256)
                    .put("url", item.url))
            }
        }
        // A zero timestamp is written as an empty string, which nonEmptyString reads back as
        // missing and therefore as 0 again.
        val updatedAt = if (data.updatedAtMs > 0L) {
            OffsetDateTime.ofInstant(Instant.ofEpochMilli(data.updatedAtMs), ZoneOffset.UTC).toString()
        } else ""
        val manifest = JSONObject()
            .put("schema", 1)
            .put("pack", data.pack)
            .put("updatedAt", updatedAt)
            .put("videos", mediaArray)
            .put("images", imageArray)
        val envelope = JSONObject()
            .put("url", data.manifestUrl)
            .put("etag", data.etag ?: "")
            .put("fetchedAt", data.fetchedAtMs)
            .put("checkedAt", data.checkedAtMs)
            .put("manifest", manifest)
        // Writes to a .part file first, so the live file is only replaced by a complete write. If
        // the rename fails, the copy overwrites the file and the staging file is removed.
        val staging = File(file.parentFile, "${file.name}.part")
        staging.writeText(envelope.toString())
        if (!staging.renameTo(file)) {
            staging.copyTo(file, overwrite = true)
            staging.delete()
        }
    }

    /**
     * A stored file made for a different manifest URL is ignored, and its contents pass the full
     * parseManifest checks again. Timestamps and ETag come from the envelope; an empty ETag
     * becomes null.
     */
    private fun readCache(context: Context): OfficialMediaCatalogData? {
        val file = File(context.filesDir, "policy-videos/catalog.json")
        if (!file.isFile) return null
        val envelope = JSONObject(file.readText())
        if (envelope.optString("url") != PolicyVideoConfig.manifestUrl()) return null
        val etag = envelope.optString("etag").takeIf { it.isNotBlank() }
        val fetchedAt = envelope.optLong("fetchedAt")
        val checkedAt = envelope.optLong("checkedAt")
        val manifest = envelope.optJSONObject("manifest") ?: return null
        val parsed = parseManifest(manifest.toString(), PolicyVideoConfig.manifestUrl()).catalog ?: return null
        return OfficialMediaCatalogData.copy(parsed, fetchedAt, checkedAt, etag, 0)
    }

    private fun JSONObject.exactInt(name: String): Int? = exactLong(name)?.takeIf { it in Int.MIN_VALUE.toLong()..Int.MAX_VALUE.toLong() }?.toInt()
    /**
     * Accepts a JSON number only if it has no fractional part: 42 and 42.0 give 42, while 42.5 and
     * the string "42" give null.
     */
    private fun JSONObject.exactLong(name: String): Long? {
        val number = opt(name) as? Number ?: return null
        val value = number.toLong()
        return value.takeIf { number.toDouble() == it.toDouble() }
    }
    /**
     * Non-string values and the empty string both count as missing.
     */
    private fun JSONObject.nonEmptyString(name: String): String? = (opt(name) as? String)?.takeIf { it.isNotEmpty() }
    private fun String.isValidLabel(): Boolean = length in 1..80 && none(Char::isISOControl)
}
