/*
 * Talks to the quiz backend about one cloud run (a round the server hands out and scores). openRun
 * opens a run for a level with the device token, fetchPack reads its question pack with the run's
 * token and parsePack turns the pack into RunItems. Run questions carry ids of the form "qb_" plus
 * their number ("qb_00007"; PlaybackSupport speaks "qb_" items as cloud clips), which
 * parseQuestionIndex and extractQuestionNumber read back. Clips of a run question are fetched with the run's token
 * and cached per run beside the TTS clips; results are posted with the device token; a child leaving
 * cancels the run. canonicalJson writes request bodies with sorted keys through
 * JsonFieldFormatter kinds 2 and 3. The orchard.quiz setting replaces the backend base.
 */
package app.quiz2

import android.util.Log
import app.policy.TvPolicy
import app.quiz.QuizCloudLevel
import app.quiz.QuizRoundPlan
import app.quiz.QuizTtsCache
import app.quiz.SpeechCacheKey
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import quiz.JsonFieldFormatter
import quiz.QuizDifficultySeconds
import quiz.QuizItem
import quiz.QuizJsonHashing
import quiz.QuizSession
import quiz.SessionJsonCodec
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

object CloudRunClient {
    /** Run uids: 8 to 80 letters, digits, '_' or '-'. */
    @JvmField val RUN_ID_PATTERN = X3.t_2("^[A-Za-z0-9_-]{8,80}$")

    /** Run question ids: "qb_" and the question number. */
    @JvmField val kb = X3.t_2("^qb_(\\d{1,6})$")

    private fun base(): String = (System.getProperty("orchard.quiz") ?: "https://www.quiz.example/api/v1").trimEnd('/')

    /** The number of a run question id, or null for any other id. */
    fun parseQuestionIndex(questionId: String): Int? =
        kb.regex.matchEntire(questionId)?.groupValues?.get(1)?.toIntOrNull()

    @JvmStatic
    fun extractQuestionNumber(questionId: String): Int? = parseQuestionIndex(questionId)

    /** Compact JSON with object keys sorted, for bodies that are signed or compared. */
    @JvmStatic
    fun canonicalJson(value: Any?): String = when (value) {
        is JSONObject -> value.keys().asSequence().sorted().joinToString(",", "{", "}") {
            JsonFieldFormatter(value, 2).a(it) as String
        }
        is JSONArray -> (0 until value.length()).joinToString(",", "[", "]") { JsonFieldFormatter(value, 3).a(it) as String }
        else -> QuizJsonHashing.canonicalize(value)
    }

    /**
     * Opens (or resumes) the run of a plan level. The request is returned inside the OpenedRun, as
     * the session keeps it; ApiException when the server refuses, IOException for a reply that
     * lacks a valid run uid or token.
     */
    fun openRun(plan: QuizRoundPlan, level: QuizCloudLevel, deviceNo: String): OpenedRun {
        val request = JSONObject().put("memberId", plan.memberId).put("learnerId", plan.qbLearnerId ?: JSONObject.NULL)
            .put("levelId", level.qbLevelId).put("questionCount", level.questionCount).put("deviceNo", deviceNo)
            .put("runScope", level.runScope ?: JSONObject.NULL)
        val reply = try {
            JSONObject(String(request("POST", "/quiz/runs", TvPolicy.getDeviceToken(), canonicalJson(request)), Charsets.UTF_8))
        } catch (e: JSONException) {
            throw IOException("run reply is not JSON")
        }
        val result = reply.optJSONObject("result") ?: throw IOException("run reply has no result")
        val runUid = result.optString("runUid", "")
        if (!RUN_ID_PATTERN.e(runUid)) throw IOException("run uid is invalid")
        val token = result.optString("token", "")
        val tokenExpiresAt = result.optLong("tokenExpiresAt", 0L)
        if (token.isEmpty() || token.length > 256 || tokenExpiresAt <= 0L) throw IOException("run token is invalid")
        val state = result.optJSONObject("state") ?: JSONObject()
        return OpenedRun(runUid, Credential(tokenExpiresAt, runUid, token), request,
            result.optLong("expiresAt", tokenExpiresAt), state.optString("status", ""), state)
    }

    /** The question pack of an opened run, as the server sent it. */
    fun fetchPack(run: OpenedRun): String =
        String(request("GET", "/quiz/runs/${run.runUid}/pack", run.credential.token, null), Charsets.UTF_8)

    /**
     * Reads a pack: items in the session's item form with "qb_" ids, the figure address of items
     * that have one (imageUrl), and the round's seconds rules. QuizException when the pack breaks
     * that contract.
     */
    fun parsePack(body: String, runUid: String): RunItems {
        val reply = try {
            JSONObject(body)
        } catch (e: JSONException) {
            throw QuizException("pack is not JSON")
        }
        val pack = reply.optJSONObject("result") ?: reply
        if (pack.optString("runUid", runUid) != runUid) throw QuizException("pack belongs to another run")
        val array = pack.optJSONArray("items") ?: throw QuizException("pack has no items")
        val items = ArrayList<QuizItem>(array.length())
        val imageUrls = LinkedHashMap<String, String>()
        for (index in 0 until array.length()) {
            val raw = array.optJSONObject(index) ?: throw QuizException("pack item $index is not an object")
            val item = SessionJsonCodec.parseItem(raw.toString()) ?: throw QuizException("pack item $index is invalid")
            if (parseQuestionIndex(item.questionId) == null) throw QuizException("pack item $index has no run id")
            raw.optString("imageUrl", "").takeIf { it.isNotEmpty() }?.let { imageUrls[item.questionId] = it }
            items.add(item)
        }
        if (items.isEmpty()) throw QuizException("pack has no items")
        fun seconds(name: String): QuizDifficultySeconds {
            val json = pack.optJSONObject(name) ?: JSONObject()
            return QuizDifficultySeconds(json.optInt("easy", 0), json.optInt("medium", 0), json.optInt("hard", 0), JSONObject())
        }
        return RunItems(items, imageUrls, seconds("rewardSeconds"), seconds("penaltySeconds"),
            pack.optInt("maxEarnedSeconds", 0), pack.optInt("minUnlockSeconds", 0), items.size,
            pack.optInt("plannedCount", items.size), pack.optBoolean("autoExtraEnabled", false),
            pack.optInt("autoExtraMaxQuestions", 0))
    }

    /** The clip of one run question part, cached; null when the session has no run. */
    fun requestClip(session: QuizSession, questionIndex: Int, key: SpeechCacheKey): File? {
        val runUid = session.cloudRunUid ?: return null
        val path = "/quiz/runs/$runUid/questions/$questionIndex/clips/" + URLEncoder.encode(key.name, "UTF-8") +
            (key.letters?.let { "?letters=" + URLEncoder.encode(it, "UTF-8") } ?: "")
        return cachedClip(key, session.cloudRunToken, path, runUid)
    }

    /** A spoken clip of text for the run, in the given speaker's voice when one is set. */
    @JvmStatic
    fun fetchTtsAudio(session: QuizSession, speakerId: Int?, name: String, letters: String?): File? {
        val runUid = session.cloudRunUid ?: return null
        val key = SpeechCacheKey(name, 12, name + (letters ?: ""), "qb", null)
        val path = "/quiz/runs/$runUid/tts?text=" + URLEncoder.encode(name, "UTF-8") +
            (letters?.let { "&letters=" + URLEncoder.encode(it, "UTF-8") } ?: "") +
            (speakerId?.let { "&speaker=$it" } ?: "")
        return cachedClip(key, session.cloudRunToken, path, runUid + (speakerId?.let { "-s$it" } ?: ""))
    }

    /** Kept per run: every run numbers its questions from qb_00001. */
    private fun cachedClip(key: SpeechCacheKey, token: String?, path: String, runUid: String): File? {
        val context = app.quiz.QuizStore4.host ?: return null
        QuizTtsCache.install(context)
        val file = File(File(context.cacheDir, "quiz-tts"), runUid + "-" + QuizTtsCache.cacheKey(key) + ".mp3")
        if (file.isFile && file.length() > 0) return file
        val bytes = try {
            request("GET", path, token, null)
        } catch (e: IOException) {
            Log.w("CloudRunClient", "clip fetch failed: ${e.message}")
            return null
        }
        if (bytes.isEmpty()) return null
        file.writeBytes(bytes)
        return file
    }

    /** Posts a finished round; ApiException when the server refuses it. */
    @JvmStatic
    @Throws(IOException::class)
    fun reportRunResult(learnerId: Long, runUid: String, mainBody: JSONObject, answers: JSONArray) {
        val body = JSONObject().put("main", mainBody).put("answers", answers)
        request("POST", "/quiz/learners/$learnerId/runs/$runUid/results", TvPolicy.getDeviceToken(), canonicalJson(body))
    }

    /** Tells the server the child left the run; ApiException when it refuses. */
    @JvmStatic
    fun cancelRunOnChildExit(session: QuizSession) {
        val runUid = session.cloudRunUid ?: return
        request("POST", "/quiz/runs/$runUid/cancel", session.cloudRunToken, "{\"reason\":\"CHILD_EXIT\"}")
    }

    private fun request(method: String, path: String, token: String?, body: String?): ByteArray {
        val connection = URL(base() + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.connectTimeout = 5_000
        connection.readTimeout = 15_000
        if (!token.isNullOrBlank()) connection.setRequestProperty("Authorization", "Bearer $token")
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            connection.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
        }
        try {
            val status = connection.responseCode
            val stream = if (status in 200..299) connection.inputStream else connection.errorStream
            val bytes = stream?.use { it.readBytes() } ?: ByteArray(0)
            val json = try {
                JSONObject(String(bytes, Charsets.UTF_8))
            } catch (_: JSONException) {
                JSONObject()
            }
            // As QbClient reads the backend: a 2xx envelope whose code is not 200 is a refusal too.
            if (status !in 200..299 || json.optInt("code", 200) != 200) {
                val message = json.optString("message", "").take(160)
                throw ApiException("HTTP $status: $message", status, json.optInt("code", status), message.ifEmpty { null })
            }
            return bytes
        } finally {
            connection.disconnect()
        }
    }
}
