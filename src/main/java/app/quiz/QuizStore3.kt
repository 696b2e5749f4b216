/*
 * Keeps quiz tag collections and their custom levels in a key-value store, saves downloaded PNG
 * figures in a content-addressed directory under the app's files, and runs a SQLite upload outbox
 * for quiz results. Collection load-modify-save sequences hold collectionLock, asset writes hold
 * assetLock, outbox work holds outboxLock, and asset init and pruning hold the object's own
 * monitor. initAssetStore must run first, or getAssetFile returns null and storeAsset and
 * downloadImage fail. initOutbox must run first, or the outbox methods return early or return an
 * empty list. A download is checked, hashed and then written by storeAsset to
 * root/qb/figure/<sha>/media.png, which is the same layout getAssetFile reads.
 */
package app.quiz

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.graphics.BitmapFactory
import android.util.Log
import app.policy.KeyValueStore
import app.policy2.FamilyManager
import app.policy2.UiState
import org.json.JSONArray
import quiz.ItemTypeLookup
import quiz.QuizCollection
import quiz.QuizCollectionLevel
import quiz.QuizRichVisual
import quiz.VisualValidator
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URI
import java.security.MessageDigest
import java.util.Locale
import java.util.UUID

object QuizStore3 {
    private const val IMAGE_DOWNLOAD_CONNECT_TIMEOUT_MS = 8_000
    private const val IMAGE_DOWNLOAD_READ_TIMEOUT_MS = 15_000
    /**
     * Total pixel cap on top of the per-side limit of 4096. A 4096x4096 image has 16,777,216
     * pixels and is rejected. A 2000x2000 image sits exactly at the cap and is accepted.
     */
    private const val IMAGE_MAX_PIXEL_COUNT = 4_000_000L
    /**
     * Null until initAssetStore succeeds, and reset to null if the directory cannot be created. It
     * is volatile so that unsynchronized readers such as getAssetFile see the value written under
     * the monitor.
     */
    @Volatile @JvmStatic var assetDir: File? = null
    /**
     * Makes each read-check-save sequence atomic, so two concurrent adds cannot both read the same
     * list and then overwrite each other's result.
     */
    private val collectionLock = Any()

    @Synchronized
    fun initAssetStore(context: Context) {
        val dir = File(context.applicationContext.filesDir, "quiz-assets")
        if (!dir.exists() && !dir.mkdirs()) {
            Log.e("QuizVisualAssetStore", "cannot create quiz asset directory")
            assetDir = null
            return
        }
        assetDir = dir
        // Leftover .part files come from storeAsset writes that stopped before the rename. This
        // cleanup is best effort: a failure is only logged and initialization still succeeds.
        runCatching {
            dir.walkTopDown().filter { it.isFile && it.name.endsWith(".part") }.forEach { it.delete() }
        }.onFailure { Log.w("QuizVisualAssetStore", "cannot clean partial quiz assets", it) }
    }

    /**
     * Returns a file only for a PNG image visual whose asset id and hash validate and whose
     * media.png exists and is non-empty. Any exception while resolving the path also yields null.
     */
    @JvmStatic
    fun getAssetFile(visual: QuizRichVisual): File? {
        if (visual.kind != "image" || visual.mime != "image/png") return null
        if (!VisualValidator.isValidPath(visual.assetId)) return null
        val sha = VisualValidator.toSha256(visual.sha256) ?: return null
        val root = assetDir ?: return null
        return runCatching {
            val rootPath = root.canonicalFile
            val versionDir = File(File(root, visual.assetId), sha)
            // canonicalFile resolves ".." segments and symlinks, so the prefix check compares real
            // paths. The separator appended to the root path stops a sibling directory such as
            // "quiz-assets2" from passing the check.
            val canonical = versionDir.canonicalFile
            // Refuse anything that resolves outside the asset root.
            if (!canonical.path.startsWith(rootPath.path + File.separator)) return@runCatching null
            val media = File(canonical, "media.png")
            if (media.isFile && media.length() > 0) media else null
        }.getOrNull()
    }

    @JvmStatic
    fun getCollections(userId: String?): List<QuizCollection> =
        synchronized(collectionLock) { loadCollections(collectionsKey(userId)) }

    /**
     * Collections are loaded too, so that levels pointing at a collection that no longer exists
     * are filtered out.
     */
    fun getCustomLevels(userId: String?): List<QuizCollectionLevel> =
        synchronized(collectionLock) { loadCustomLevels(customLevelsKey(userId), loadCollections(collectionsKey(userId))) }

    /**
     * Returns true when the id is already absent, false while any custom level still references
     * it, and otherwise the result of the save.
     */
    fun removeCollection(id: String, userId: String?): Boolean {
        synchronized(collectionLock) {
            val collectionsStoreKey = collectionsKey(userId)
            val customStoreKey = customLevelsKey(userId)
            val collections = loadCollections(collectionsStoreKey)
            if (collections.none { it.id == id }) return true
            val customLevels = loadCustomLevels(customStoreKey, collections)
            if (customLevels.any { it.collectionId == id }) return false
            val removed = collections.filterNot { it.id == id }
            return saveCollections(collectionsStoreKey, removed)
        }
    }

    fun loadCollections(key: String): List<QuizCollection> {
        // If mmkv is present but has no value for the key, the prefs store is still consulted.
        // Only when both give nothing does the method return an empty list.
        val raw = KeyValueStore.mmkv?.decodeString(key, null) ?: KeyValueStore.prefs?.getString(key, null)
            ?: return emptyList()
        // JSON that cannot be parsed becomes null and is handed to parseTags. A null result is
        // treated as corruption and gives an empty list instead of an exception.
        val collections = ItemTypeLookup.parseTags(runCatching { JSONArray(raw) }.getOrNull())
        if (collections == null) {
            Log.e("QuizCollectionStore", "stored tags are corrupt; ignoring them")
        }
        return collections ?: emptyList()
    }

    fun loadCustomLevels(key: String, collections: List<QuizCollection>): List<QuizCollectionLevel> {
        val raw = KeyValueStore.mmkv?.decodeString(key, null) ?: KeyValueStore.prefs?.getString(key, null)
            ?: return emptyList()
        val array = runCatching { JSONArray(raw) }.getOrNull()
        // Any invalid or duplicated entry invalidates the whole stored list.
        val levels: List<QuizCollectionLevel>? = if (array != null && array.length() <= 20) {
            val parsed = ArrayList<QuizCollectionLevel>(array.length())
            val ids = HashSet<String>(array.length())
            val collectionIds = HashSet<String>(array.length())
            var valid = true
            for (index in 0 until array.length()) {
                val level = array.optJSONObject(index)?.let { item ->
                    val collectionId = item.optString("collectionId", "")
                    if (!QuizCollectionLevel.COLLECTION_ID_PATTERN.matches(collectionId)) return@let null
                    // The limit counts code points, so ten emoji made of surrogate pairs are 20
                    // chars yet still pass.
                    val name = item.optString("name", "").takeIf { it.codePointCount(0, it.length) <= 10 }
                        ?: return@let null
                    var levelId = if (item.has("id") && !item.isNull("id")) item.optString("id", "") else ""
                    if (levelId.isEmpty()) {
                        // A missing, empty or JSON-null id becomes "lvl-" plus 16 hex chars. This
                        // method never writes that id back, so each load produces a different id
                        // for the same entry.
                        levelId = "lvl-" + UUID.randomUUID().toString().replace("-", "").take(16)
                    }
                    if (QuizCollectionLevel.ID_PATTERN.matches(levelId)) QuizCollectionLevel(levelId, name, collectionId) else null
                }
                // Because collectionIds must stay unique, each collection can have at most one
                // custom level.
                if (level == null || !ids.add(level.id) || !collectionIds.add(level.collectionId)) {
                    valid = false
                    break
                }
                parsed.add(level)
            }
            if (valid) parsed else null
        } else {
            null
        }
        if (levels == null) {
            Log.e("QuizCollectionStore", "stored custom levels are corrupt; ignoring them")
            return emptyList()
        }
        // A level whose collection is unknown is dropped on its own and counted in the log. It
        // does not invalidate the whole list the way a corrupt entry does.
        val knownIds = collections.mapTo(hashSetOf(), QuizCollection::id)
        return levels.filter { it.collectionId in knownIds }.also { sanitized ->
            val dropped = levels.size - sanitized.size
            if (dropped > 0) Log.w("QuizCollectionStore", "$dropped custom level(s) reference a missing tag")
        }
    }

    private fun collectionsKey(userId: String?): String = userScopedKey("quiz.collections", userId)

    private fun customLevelsKey(userId: String?): String = userScopedKey(COLLECTION_CUSTOM_LEVELS_KEY, userId)

    /** The key for the active member: suffixed with its id unless it is the default user. */
    @JvmStatic
    fun userScopedKey(baseKey: String): String {
        val snapshot = FamilyManager.stateFlow.value as UiState
        val active = snapshot.activeUserId
        return if (snapshot.ready && active.isNotBlank() && active != snapshot.defaultUserId) "$baseKey#$active" else baseKey
    }

    // Keys are suffixed with the user id unless it is the family's default user.
    @JvmStatic
    fun userScopedKey(baseKey: String, userId: String?): String {
        // A null or blank user id is passed to the one-argument userScopedKey. For example, base
        // "quiz.collections" and a non-default user "u1" give "quiz.collections#u1", but only once
        // FamilyManager is ready. Before that, every user shares the base key.
        val normalizedUserId = userId?.trim()?.takeIf { it.isNotEmpty() } ?: return userScopedKey(baseKey)
        val snapshot = FamilyManager.stateFlow.value as UiState
        return if (snapshot.ready && snapshot.ready && normalizedUserId.isNotBlank() && normalizedUserId != snapshot.defaultUserId) {
            "$baseKey#$normalizedUserId"
        } else {
            baseKey
        }
    }

    fun saveCollections(key: String, collections: List<QuizCollection>): Boolean {
        // Only persist data that parses back cleanly.
        if (ItemTypeLookup.parseTags(ItemTypeLookup.toJsonArray(collections)) == null) return false
        // The array is built a second time from the same list, and this copy is the one stored.
        val raw = ItemTypeLookup.toJsonArray(collections).toString()
        val mmkv = KeyValueStore.mmkv
        // When mmkv exists, prefs is never written, and the return value is mmkv's encode result.
        if (mmkv != null) {
            val encoded = mmkv.encode(key, raw)
            if (encoded) {
                mmkv.q()
            } else {
                Log.w("TvStore", "encode failed: $key")
            }
            return encoded
        }
        // commit writes synchronously. The result is false if the commit fails or prefs is null.
        return KeyValueStore.prefs?.edit()?.putString(key, raw)?.commit() ?: false
    }

    /**
     * name is looked up as an id. The result is null if it doesn't resolve, if COLLECTION_MAX_TAGS
     * is reached, if a collection with that name exists ignoring case, or if the save fails.
     */
    fun addCollection(name: String, userId: String?): QuizCollection? = synchronized(collectionLock) {
        val collectionsStoreKey = collectionsKey(userId)
        val current = loadCollections(collectionsStoreKey)
        val category = ItemTypeLookup.byId(name) ?: return@synchronized null
        if (current.size >= COLLECTION_MAX_TAGS) return@synchronized null
        if (current.any { it.name.equals(category.name, ignoreCase = true) }) return@synchronized null
        val saved = saveCollections(collectionsStoreKey, current + category)
        if (!saved) null else category
    }

    /**
     * The collection with the same id is skipped, so keeping an item's own name is not a conflict.
     * A name that doesn't normalize returns false. Only the read holds the lock, so the answer can
     * be stale by the time the caller saves.
     */
    fun hasNameConflict(name: String, id: String, userId: String?): Boolean =
        ItemTypeLookup.normalizedName(name)?.let { normalized ->
            getCollections(userId).any { category -> category.id != id && category.name.equals(normalized, ignoreCase = true) }
        } ?: false

    /**
     * Every rejection, whether from the URL, HTTP status, size, format or dimensions, comes back
     * as a failed Result rather than a thrown exception.
     */
    fun downloadImage(rawUrl: String): kotlin.Result<StoredImage> = runCatching {
        if (!VisualValidator.isValidPath("qb/figure")) throw IOException("invalid asset id")
        if (!isSafeImageUrl(rawUrl)) throw IOException("unsafe image URL")
        val connection = (URI(rawUrl).toURL().openConnection() as HttpURLConnection).apply {
            requestMethod = "GET"
            // Redirects are off, so only the checked URL is contacted. A 3xx reply falls into the
            // non-2xx check below.
            instanceFollowRedirects = false
            useCaches = false
            connectTimeout = IMAGE_DOWNLOAD_CONNECT_TIMEOUT_MS
            readTimeout = IMAGE_DOWNLOAD_READ_TIMEOUT_MS
            setRequestProperty("Accept", "image/png")
        }
        try {
            val status = connection.responseCode
            if (status !in 200..299) throw IOException("image HTTP $status")
            val contentType = (connection.contentType ?: "").lowercase(Locale.ROOT)
            // A missing content type is allowed. The byte signature check below still requires
            // real PNG data.
            if (contentType.isNotEmpty() && !contentType.startsWith("image/png")) {
                throw IOException("image content type is not PNG")
            }
            val declaredLength = connection.getHeaderField("Content-Length")?.toLongOrNull()
            // 524,288 bytes is 512 KiB. The header is checked first to fail early, but the body is
            // also counted because the header may be missing or wrong.
            if (declaredLength != null && declaredLength > 524_288L) throw IOException("image is too large")
            val data = connection.inputStream.use { stream ->
                val output = ByteArrayOutputStream()
                val buffer = ByteArray(8_192)
                var total = 0
                while (true) {
                    val count = stream.read(buffer)
                    if (count < 0) break
                    total += count
                    // The check runs before each write, so the buffer never holds more than
                    // 524,288 bytes.
                    if (total > 524_288) throw IOException("image is too large")
                    output.write(buffer, 0, count)
                }
                output.toByteArray()
            }
            // The eight-byte PNG file signature. The first bytes of the data must match it
            // exactly.
            val signature = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), '\r'.code.toByte(), '\n'.code.toByte(), 0x1A, '\n'.code.toByte())
            if (data.size < signature.size || !data.copyOfRange(0, signature.size).contentEquals(signature)) {
                throw IOException("not a PNG")
            }
            if (data.size > 524_288) throw IOException("image is too large")
            val sha = sha256Hex(data)
            // With inJustDecodeBounds set, only the header is read. Data the decoder can't read
            // leaves the size at -1, which fails the range check.
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeByteArray(data, 0, data.size, bounds)
            val width = bounds.outWidth
            val height = bounds.outHeight
            if (width !in 1..4096 || height !in 1..4096 || width.toLong() * height > IMAGE_MAX_PIXEL_COUNT) {
                throw IOException("image dimensions are out of range")
            }
            // The hash names the directory, so downloading the same bytes twice reuses one stored
            // file.
            val assetFile = storeAsset(sha, data)
            StoredImage(
                // Positional: assetId, sha256, kind, mime, width, height, altText, essential.
                QuizRichVisual("qb/figure", "sha256:$sha", "image", "image/png", width, height, "", true),
                assetFile,
            )
        } finally {
            // The connection is released on both success and failure.
            connection.disconnect()
        }
    }

    fun isSafeImageUrl(raw: String): Boolean {
        val trimmed = raw.trim()
        if (trimmed.isEmpty() || trimmed.length > 2048) return false
        val uri = runCatching { URI(trimmed) }.getOrNull() ?: return false
        if (!uri.scheme.equals("https", ignoreCase = true)) return false
        val host = uri.host
        if (host.isNullOrBlank() || uri.userInfo != null) return false
        return (uri.path ?: "").lowercase(Locale.ROOT).endsWith(".png")
    }

    /**
     * A null or blank id returns null without loading any collections.
     */
    fun findCollection(id: String?, userId: String?): QuizCollection? = id?.takeIf { !it.isBlank() }?.let { selectedId -> getCollections(userId).firstOrNull { it.id == selectedId } }

    fun findKind(raw: String?): QuizKind? {
        // A null input becomes "" and can only match an entry whose key is empty.
        val normalized = raw?.trim()?.lowercase(Locale.ROOT) ?: ""
        return QuizKind.entries.firstOrNull { it.key == normalized }
    }

    const val COLLECTION_MAX_TAGS = 20
    private const val COLLECTION_CUSTOM_LEVELS_KEY = "quiz.customLevels"
    /**
     * Null until initOutbox succeeds. openOutbox relies on this to report "not ready".
     */
    @JvmField @Volatile var outboxHelper: CacheDatabaseHelper? = null
    @JvmField val assetLock = Any()
    @JvmField val outboxLock = Any()

    /**
     * Throws IOException if the store is not initialized or the file can't be published. Returns
     * the existing media.png when it already holds these exact bytes.
     */
    fun storeAsset(sha: String, data: ByteArray): File {
        val root = assetDir ?: throw IOException("quiz asset store is not installed")
        val dir = File(File(root, "qb/figure"), sha)
        return synchronized(assetLock) {
            if (!dir.exists() && !dir.mkdirs()) throw IOException("cannot create asset directory")
            val media = File(dir, "media.png")
            // The existing file is hashed again, so a file of the right length but corrupted
            // content is rewritten instead of reused.
            if (media.isFile && media.length() == data.size.toLong() && sha256Hex(media.readBytes()) == sha) return@synchronized media
            // Write to a temporary file first so a partial write never replaces a good asset.
            val temp = File.createTempFile("media-", ".part", dir)
            try {
                FileOutputStream(temp).use { stream ->
                    stream.write(data)
                    // sync forces the data to storage before the rename makes the file visible
                    // under its final name.
                    stream.fd.sync()
                }
                // If the first rename fails, the current media.png is deleted and the rename is
                // tried once more. If that also fails, the method throws.
                if (!temp.renameTo(media)) {
                    media.delete()
                    if (!temp.renameTo(media)) throw IOException("cannot publish asset")
                }
                media
            } finally {
                // The temp file only remains after a failure. After a successful rename it no
                // longer exists.
                if (temp.exists()) temp.delete()
            }
        }
    }

    /**
     * Produces 64 lowercase hex chars. This is the same form used for directory names and the
     * "sha256:" value.
     */
    fun sha256Hex(data: ByteArray): String =
        MessageDigest.getInstance("SHA-256").digest(data).joinToString("") { "%02x".format(it) }

    /**
     * Deletes .part files first. If media.png files total more than 67,108,864 bytes (64 MiB), it
     * deletes the oldest-modified first until the total is within the limit, and then removes
     * empty directories.
     */
    fun pruneAssetCache(activeHashes: Set<String>) {
        synchronized(this) { synchronized(assetLock) {
            val dir = assetDir ?: return
            runCatching {
                val files = dir.walkTopDown().filter { it.isFile }.asIterable()
                files.filter { it.name.endsWith(".part") }.forEach { it.delete() }
                val media = files.filter { it.name == "media.png" && it.length() > 0 }
                var total = media.sumOf { it.length() }
                if (total <= 67_108_864L) return@runCatching
                for (file in media.sortedBy { it.lastModified() }) {
                    if (total <= 67_108_864L) break
                    // The parent directory's name is the hash, so active images are never deleted.
                    // If they alone exceed the limit, the loop just ends with the total still
                    // over.
                    if (file.parentFile?.name in activeHashes) continue
                    val length = file.length()
                    if (file.delete()) total -= length
                }
                // Longer paths come first, so nested directories are deleted before their parents.
                dir.walkTopDown().filter { it != dir && it.isDirectory && it.listFiles()?.isEmpty() == true }.sortedByDescending { it.path.length }
                    .toList().forEach { it.delete() }
            }.onFailure { Log.w("QuizVisualAssetStore", "cannot prune quiz visual cache", it) }
        } }
    }

    /**
     * Returns null if the outbox was never initialized or the database can't be opened. Callers
     * treat null as "skip".
     */
    fun openOutbox(): SQLiteDatabase? {
        val helper = outboxHelper ?: return null
        return runCatching { helper.writableDatabase }
            .onFailure { Log.e("UploadOutbox", "open outbox failed", it) }
            .getOrNull()
    }

    @JvmStatic
    fun initOutbox(context: Context): Boolean {
        synchronized(outboxLock) {
            // A helper that already exists for this database is kept as is. Otherwise any old
            // helper is closed before a new one is made.
            if (outboxHelper?.dbName == "upload_outbox.db") return true
            outboxHelper?.close()
            outboxHelper = null
            return runCatching {
                outboxHelper = CacheDatabaseHelper(context.applicationContext, 1)
                // Opening the database right away makes a failure show up here, with outboxHelper
                // reset to null, instead of on first use.
                outboxHelper!!.writableDatabase
                true
            }.getOrElse {
                Log.e("UploadOutbox", "outbox init failed", it)
                outboxHelper = null
                false
            }
        }
    }

    @JvmStatic
    fun clearResultOutbox() {
        synchronized(outboxLock) {
            val db = openOutbox() ?: return
            // Only rows of kind "quiz.result" are deleted. Other kinds are left alone.
            runCatching { db.delete("upload_outbox", "kind = ?", arrayOf("quiz.result")) >= 0 }
                .onFailure { Log.e("UploadOutbox", "clear failed", it) }
        }
    }

    /**
     * Returns up to 20 ready "quiz.result" rows whose next attempt is at or before now, lowest id
     * first. A query error returns an empty list.
     */
    @JvmStatic
    fun dueOutboxEntries(now: Long): List<OutboxEntry> {
        synchronized(outboxLock) {
            val db = openOutbox() ?: return emptyList()
            return runCatching {
                val entries = ArrayList<OutboxEntry>()
                db.rawQuery(
                    "SELECT id, kind, dedupe_key, payload, ready, created_at_ms, next_attempt_at_ms, attempts, last_error FROM upload_outbox WHERE kind = ? AND ready = 1 AND next_attempt_at_ms <= ? ORDER BY id ASC LIMIT ?",
                    arrayOf("quiz.result", now.toString(), 20.coerceIn(1, 100).toString()),
                ).use { cursor ->
                    while (cursor.moveToNext()) {
                        // The column indexes follow the order of the SELECT list. A null
                        // last_error stays null.
                        entries.add(
                            OutboxEntry(
                                cursor.getLong(0),
                                cursor.getString(1),
                                cursor.getString(2),
                                cursor.getString(3),
                                cursor.getInt(4) != 0,
                                cursor.getLong(5),
                                cursor.getLong(6),
                                cursor.getInt(7),
                                if (cursor.isNull(8)) null else cursor.getString(8),
                            ),
                        )
                    }
                }
                entries
            }.onFailure { Log.e("UploadOutbox", "query due failed", it) }
                .getOrDefault(emptyList())
        }
    }

    @JvmStatic
    fun removeOutboxEntry(id: Long) {
        synchronized(outboxLock) {
            val db = openOutbox() ?: return
            // An id that isn't present is a no-op, and errors are only logged.
            runCatching { db.delete("upload_outbox", "id = ?", arrayOf(id.toString())) > 0 }
                .onFailure { Log.e("UploadOutbox", "remove failed", it) }
        }
    }

    // Entries left unready for a day are released for upload.
    @JvmStatic
    fun sweepOrphanedOutboxEntries(now: Long) {
        synchronized(outboxLock) {
            val db = openOutbox() ?: return
            runCatching {
                val values = ContentValues()
                values.put("ready", 1)
                // With now = 100,000,000 the cutoff is 13,600,000, so rows created at or before
                // that are set ready and dueOutboxEntries can return them.
                db.update("upload_outbox", values, "ready = 0 AND created_at_ms <= ?", arrayOf((now - 86_400_000L).toString()))
            }.onFailure { Log.e("UploadOutbox", "sweep orphans failed", it) }
        }
    }

}
