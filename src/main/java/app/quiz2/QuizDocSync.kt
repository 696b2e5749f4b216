/*
 * Keeps the active cloud plan document in step with the quiz backend. refresh asks QbClient for
 * the selected learner and its levels, fetches the learner's plan document
 * (GET <base>/quiz/learners/<id>/plan), checks it with PlanDocumentJson, and makes it the active
 * cloud document together with each level's status (QuizDocRepository.activate). requestSync
 * starts a refresh in the background unless one is running; a failed refresh is retried after a
 * growing delay until cancelPendingRetry or resetState. syncing is true while a refresh runs.
 */
package app.quiz2

import android.util.Log
import app.policy.KeyValueStore
import app.quiz.CloudQuizDocument
import app.quiz.QuizDocRepository
import app.quiz.QuizStore
import app.quiz.QuizStore3
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import quiz.PlanDocumentJson
import quiz.Success
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

object QuizDocSync {
    private const val RETRY_KEY = "quiz.doc.sync.retryCount"

    @JvmField val lock = Any()
    @JvmField @Volatile var syncing = false
    @JvmField var retryCount = 0

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var running: Job? = null
    private var pendingRetry: Job? = null

    @JvmStatic
    fun saveRetryState() {
        KeyValueStore.putInt(retryCount, QuizStore3.userScopedKey(RETRY_KEY))
    }

    @JvmStatic
    fun cancelPendingRetry() = synchronized(lock) {
        pendingRetry?.cancel()
        pendingRetry = null
    }

    @JvmStatic
    fun resetState() {
        synchronized(lock) {
            running?.cancel()
            running = null
            retryCount = 0
            saveRetryState()
        }
        cancelPendingRetry()
        syncing = false
    }

    /** Starts a refresh unless one runs; force also drops a scheduled retry first. */
    @JvmStatic
    fun requestSync(force: Boolean) {
        synchronized(lock) {
            if (force) {
                pendingRetry?.cancel()
                pendingRetry = null
            }
            if (running?.isActive == true) return
            running = scope.launch {
                val ok = refresh()
                if (!ok) scheduleRetry()
            }
        }
    }

    private fun scheduleRetry() = synchronized(lock) {
        retryCount++
        saveRetryState()
        val waitMs = minOf(300_000L, 5_000L shl minOf(retryCount, 6))
        pendingRetry?.cancel()
        pendingRetry = scope.launch {
            delay(waitMs)
            requestSync(false)
        }
    }

    /** One refresh; true when the active cloud document was replaced. */
    suspend fun refresh(): Boolean {
        syncing = true
        runCatching { QuizStore.INSTANCE.buildState() }
        try {
            val selection = QbClient.fetchLearners()
            val learnerId = selection.selectedLearnerId ?: return false
            val bundle = QbClient.fetchLevels(learnerId)
            val plan = JSONObject(get("/quiz/learners/$learnerId/plan"))
            val parsed = PlanDocumentJson.parseDocument(plan.getJSONObject("document"))
            if (parsed !is Success) {
                Log.w("QuizDocSync", "cloud plan document rejected: $parsed")
                return false
            }
            val levelStatus = JSONObject()
            @Suppress("UNCHECKED_CAST")
            for (level in bundle.levels as List<CloudLevel>) {
                levelStatus.put("cloud:${level.id}", JSONObject().put("qbLevelId", level.id)
                    .put("available", level.available).put("availableCount", level.availableCount)
                    .put("questionCount", level.questionCount).put("unavailableReason", level.unavailableReason ?: ""))
            }
            val cloud = CloudQuizDocument(
                parsed.document, System.currentTimeMillis(), bundle.revision, bundle.levelsSource, bundle.checkin,
                levelStatus, null, null, bundle.learnerGrade, bundle.excludedLevelCount,
            )
            val saved = QuizDocRepository.activate(learnerId, cloud)
            if (saved) {
                synchronized(lock) {
                    retryCount = 0
                    saveRetryState()
                }
            }
            return saved
        } catch (e: Exception) {
            // A reply that is no JSON (JSONException) fails the refresh like a network error, so it is retried.
            Log.w("QuizDocSync", "cloud plan sync failed: ${e.message}")
            return false
        } finally {
            syncing = false
            runCatching { QuizStore.INSTANCE.buildState() }
        }
    }

    private fun get(path: String): String {
        val base = (System.getProperty("orchard.quiz") ?: "https://www.quiz.example/api/v1").trimEnd('/')
        val connection = URL(base + path).openConnection() as HttpURLConnection
        connection.connectTimeout = 5_000
        connection.readTimeout = 10_000
        app.policy.TvPolicy.getDeviceToken().takeIf { it.isNotBlank() }?.let {
            connection.setRequestProperty("Authorization", "Bearer $it")
        }
        try {
            if (connection.responseCode !in 200..299) throw IOException("HTTP ${connection.responseCode}")
            return connection.inputStream.bufferedReader().use { it.readText() }
        } finally {
            connection.disconnect()
        }
    }
}
