/*
 * Caches quiz speech clips as MP3 files under the app's cache dir, one file per cache key (the
 * SHA-256 of namespace, name, text and letters). Clips in a "bing:<voice>" namespace are
 * downloaded from the TTS service (GET <base>?voice=..&text=..), where the orchard.tts setting
 * replaces the default base; clips of other namespaces (the cloud run's "qb" clips) are not fetched
 * here: PlaybackSupport asks CloudRunClient, which keeps them per run. fetchDeepSeekPcm asks the
 * AI provider's speech endpoint for raw PCM, which PlaybackSupport.playPcm plays as 24 kHz mono
 * 16-bit. install must run first.
 */
package app.quiz

import android.content.Context
import android.util.Log
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.security.MessageDigest

object QuizTtsCache {
    private const val DEFAULT_TTS_BASE = "https://www.quiz.example/api/v1/tts"
    /** The cache keeps at most this many clips; older clips outside the current request go first. */
    private const val MAX_CLIPS = 200

    @Volatile private var dir: File? = null

    fun install(context: Context) {
        if (dir != null) return
        dir = File(context.applicationContext.cacheDir, "quiz-tts").apply { mkdirs() }
    }

    fun cacheKey(key: SpeechCacheKey): String {
        val text = listOf(key.namespace, key.name, key.cacheText, key.letters ?: "").joinToString("\u0000")
        return MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
    }

    /** The cached clip, downloading a Bing clip when missing; null for an uncached non-Bing clip. */
    fun fetch(context: Context, key: SpeechCacheKey, keep: Set<String>): File? {
        install(context)
        return cachedOrDownloaded(key, keep)
    }

    /** Like fetch, reporting progress once the clip is at hand. */
    fun getOrDownload(key: SpeechCacheKey, fullPhrases: Set<SpeechCacheKey>, onProgress: () -> Unit): File? {
        val file = cachedOrDownloaded(key, fullPhrases.mapTo(HashSet()) { cacheKey(it) }) ?: return null
        onProgress()
        return file
    }

    /** fetch's work once the cache folder is set: null while it is not. */
    private fun cachedOrDownloaded(key: SpeechCacheKey, keep: Set<String>): File? {
        val file = File(dir ?: return null, cacheKey(key) + ".mp3")
        if (file.isFile && file.length() > 0) return file
        if (!key.namespace.startsWith("bing:")) return null
        val voice = key.namespace.removePrefix("bing:")
        val base = System.getProperty("orchard.tts") ?: DEFAULT_TTS_BASE
        val url = base + "?voice=" + URLEncoder.encode(voice, "UTF-8") + "&text=" + URLEncoder.encode(key.cacheText, "UTF-8")
        val bytes = download(url, null, null) ?: return null
        prune(keep)
        // Its own part file: two fetches of one clip at once each write and rename their own.
        val tmp = File.createTempFile(file.name, ".part", file.parentFile)
        tmp.writeBytes(bytes)
        return if (tmp.renameTo(file)) file else null
    }

    /** Raw PCM for text from the provider's speech endpoint, or null. */
    fun fetchDeepSeekPcm(context: Context, text: String): ByteArray? {
        install(context)
        val apiKey = QuizStore2.loadProviderKey() ?: return null
        val base = QuizStore2.sanitizeUrl(QuizStore2.loadProviderMeta().baseUrl) ?: return null
        val body = JSONObject().put("model", "tts").put("input", text).put("response_format", "pcm").toString()
        return download("$base/audio/speech", apiKey, body)
    }

    private fun download(url: String, bearer: String?, body: String?): ByteArray? = try {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.connectTimeout = 5_000
        connection.readTimeout = 15_000
        if (bearer != null) connection.setRequestProperty("Authorization", "Bearer $bearer")
        if (body != null) {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        try {
            if (connection.responseCode !in 200..299) throw IOException("HTTP ${connection.responseCode}")
            connection.inputStream.use { it.readBytes() }.takeIf { it.isNotEmpty() }
        } finally {
            connection.disconnect()
        }
    } catch (e: IOException) {
        Log.w("QuizTtsCache", "tts download failed: ${e.message}")
        null
    }

    private fun prune(keep: Set<String>) {
        val files = dir?.listFiles { f -> f.name.endsWith(".mp3") } ?: return
        if (files.size < MAX_CLIPS) return
        files.filter { it.name.removeSuffix(".mp3") !in keep }.sortedBy { it.lastModified() }
            .take(files.size - MAX_CLIPS + 1).forEach { it.delete() }
    }
}
