package app.background

import app.quiz.AssessErrorCode
import app.quiz.QuizFailure
import app.quiz.QuizOutcome
import app.quiz.QuizScore
import app.quiz.ReadAloudScoreRequest
import app.quiz.SpeechApiUtil

import app.quiz2.ClipPlayer
import app.quiz2.QuizException
import app.quiz2.SoeEvaluator
import app.quiz2.SoeException

import app.policy4.AvatarResources
import app.policy4.ExchangeException
import app.policy4.HostedExchangeResult
import app.policy4.HostedFruitOutcome
import app.policy4.ImageLoader

import progress.ProgressFlow

import app.policy.FamilyMember

import app.sync.HomeViewModel
import app.sync.NoDialog
import app.sync.PinState

import android.content.Context
import android.graphics.BitmapFactory
import android.media.AudioTrack
import android.util.Log

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import java.security.MessageDigest

import javax.net.ssl.SSLException
import javax.net.ssl.SSLPeerUnverifiedException

import org.json.JSONObject

/**
 * Runs one of several small background tasks picked by taskId, reading its inputs from the untyped
 * input, extra and result fields by casting them; a mismatched type for the chosen taskId throws
 * ClassCastException from invoke.
 */
internal class BackgroundJob(
    private val taskId: Int,
    private var input: Any?,
    private val extra: Any?,
    // Extra captured value for some tasks: a Result, a state, a list or a callback, depending on taskId
    private val result: Any? = null,
) {

    /**
     * Dispatches on taskId and returns that task's value: a Job, an optional ImageBitmap, a
     * Result, a QuizOutcome, or Unit for the state-updating tasks.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any? = when (taskId) {
        0 -> {
            val progressFlow = input as ProgressFlow
            val scoringSuccess = extra as ScoringSuccess
            // Only the second of the two launched progress jobs comes back as the result.
            startProgressJobs(scope, progressFlow, scoringSuccess)
        }
        1 -> {
            val url = input as String
            val context = extra as Context
            // Looks up the avatar in memory, then on disk, then over the network, and yields null
            // when none of these gives a decodable image.
            loadAvatar(context, url)
        }
        2 -> {
            val iconHash = input as String
            val base64Data = extra as String
            // Any failure, including a network error from the request, is captured in the returned
            // Result rather than thrown to the caller.
            runCatching {
                val body = JSONObject()
                    .put("iconHash", iconHash)
                    .put("base64Data", base64Data)
                app.policy4.ProtectionRepository.requestWithDefaults(
                    "POST", "/icons/upload", app.policy4.ProtectionRepository.readDeviceCredential(), body,
                )
                Unit
            }
        }
        3 -> {
            val err = extra as Throwable?
            val repository = input as W3.c_2
            val outcome = result as Result<*>
            when {
                // On failure the message comes from the error when there is one, the second flag
                // is false, and the third flag is true only for an ExchangeException whose subCode
                // is 4001; on success the outcome's message is passed with flags true and false.
                outcome.isFailure ->
                    repository.a(
                        HostedExchangeResult(
                            err?.let { app.policy4.ProtectionRepository.errorDetail(it) },
                            false,
                            (err as? ExchangeException)?.apiCode == 4001,
                        ),
                    )
                else -> repository.a(
                    HostedExchangeResult(
                        (outcome.getOrNull() as HostedFruitOutcome?)?.message, true, false,
                    ),
                )
            }

        }
        4 -> {
            val clipPlayer = input as ClipPlayer
            val newTrack = extra as AudioTrack
            // The player's reference is cleared only when it still points at this very track, so a
            // different track already assigned to the player is left alone.
            if (clipPlayer.track === newTrack) clipPlayer.track = null
            // Stop and release sit in separate runCatching blocks so release still runs when stop
            // throws.
            runCatching { newTrack.stop() }
            runCatching { newTrack.release() }
        }
        5 -> {
            val request = extra as ReadAloudScoreRequest
            val evaluator = input as SoeEvaluator
            val credentials = evaluator.service.loadCredentials()
            if (credentials == null) {
                // Without credentials no evaluation is attempted and the failure is marked not
                // retryable.
                QuizFailure(AssessErrorCode.NOT_CONFIGURED, false, null)
            } else {
                val started = System.currentTimeMillis()
                // SocketTimeoutException is itself an IOException, so its branch must come before
                // the IOException branch or timeouts would be reported as NETWORK.
                val outcome: QuizOutcome =
                    runCatching { SoeEvaluator.`access$evaluate`(evaluator, credentials, request) }
                        .getOrElse { t ->
                            when (t) {
                                is SocketTimeoutException -> QuizFailure(AssessErrorCode.TIMEOUT, true, null)
                                is SSLPeerUnverifiedException -> QuizFailure(AssessErrorCode.NETWORK, true, null)
                                is SSLException -> QuizFailure(AssessErrorCode.NETWORK, true, null)
                                is IOException -> QuizFailure(AssessErrorCode.NETWORK, true, null)
                                is QuizException -> QuizFailure(AssessErrorCode.INVALID_RESPONSE, true, null)
                                is SoeException -> {
                                    val code = t.code
                                    val bucket = SpeechApiUtil.mapErrorCode(code)
                                    // Error codes at ordinals 7, 8 and 9 may be retried
                                    val ordinal = SpeechApiUtil.mapErrorCode(code).ordinal
                                    QuizFailure(
                                        bucket,
                                        ordinal == 7 || ordinal == 8 || ordinal == 9,
                                        null,
                                    )
                                }
                                else -> {
                                    // Any other throwable is logged and treated as a retryable
                                    // invalid response.
                                    Log.e("TencentSoe", "unexpected SOE failure", t)
                                    QuizFailure(AssessErrorCode.INVALID_RESPONSE, true, null)
                                }
                            }
                        }
                // Elapsed time covers the evaluation and the mapping of its errors, in wall-clock
                // milliseconds.
                val elapsed = System.currentTimeMillis() - started
                // Derived as bytes divided by 32, so a 64000-byte clip is logged as 2000 ms.
                val durationMs = request.wav.size / 32
                val outcomeDescription = when (outcome) {
                    is QuizScore -> "scored=${outcome.score}"
                    is QuizFailure -> "failed=${outcome.code}"
                }
                Log.i(
                    "TencentSoe",
                    "soe request=${request.requestId} elapsedMs=$elapsed " +
                        "durationMs=$durationMs outcome=$outcomeDescription",
                )
                outcome
            }
        }
        6 -> {
            val viewModel = input as HomeViewModel
            if (result != null) {
                // This branch runs only when a result was captured; it clears the flag and
                // dismisses the unlock prompt unless a PinState prompt is showing.
                val shouldExpire = extra as MutableState<Boolean>
                shouldExpire.value = false
                if (viewModel.getUnlockPrompt() !is PinState) viewModel.unlockPrompt.value =
                    NoDialog
            }
            Unit
        }
        7 -> {
            // Resets both boolean states to false and the counter to 0.
            val result2 = result as MutableState<Boolean>
            result2.value = false
            (input as MutableIntState).intValue = 0
            (extra as MutableState<Boolean>).value = false
            Unit
        }
        8 -> {
            val indexState = extra as MutableState<Int>
            val items = result as List<*>
            val denialState = input as State<Boolean>
            // Only while the flag is set is the index clamped; an out-of-range index moves to the
            // last item, or to 0 when the list is empty because lastIndex is then -1.
            if (denialState.value) {
                val size = items.size
                val index = indexState.value
                if (index < 0 || index >= size) {
                    indexState.value = items.lastIndex.coerceAtLeast(0)
                }
            }
            Unit
        }
        9 -> {
            val context = input as Context
            val resource = extra as FamilyMember
            val bytes = AvatarResources.loadAvatarBytes(context, resource)
            // Missing bytes or a failed decode both yield null.
            bytes?.let {
                runCatching { BitmapFactory.decodeByteArray(it, 0, it.size)?.asImageBitmap() }.getOrNull()
            }
        }
        else -> {
            // The callback receives the input string only when the flag is currently true.
            if ((extra as State<Boolean>).value) {
                (result as (String) -> Unit)(input as String)
            }
            Unit
        }
    }

    private fun startProgressJobs(
        scope: CoroutineScope, progressFlow: ProgressFlow, scoringSuccess: ScoringSuccess,
    ): Job {
        // Two progress jobs run concurrently with modes 1 and 2; cancelling the returned job does
        // not cancel the first one.
        scope.launch(block = ProgressJob(progressFlow, scoringSuccess, null, 1))
        return scope.launch(block = ProgressJob(progressFlow, scoringSuccess, null, 2))
    }

    private fun loadAvatar(context: Context, url: String): ImageBitmap? {
        ImageLoader.bitmapCache[url]?.let { return it }
        // Disk cache files are named by the lowercase hex SHA-256 of the URL, 64 characters long,
        // so any URL maps to a safe file name.
        val cacheDir = File(context.cacheDir, "policy-avatars").apply { mkdirs() }
        val digest = MessageDigest.getInstance("SHA-256")
        val cacheKey = digest.digest(url.toByteArray()).joinToString("") { "%02x".format(it) }
        val cacheFile = File(cacheDir, cacheKey)
        // When a cached file exists but cannot be read, the result is null and the network is not
        // tried.
        val bytes = if (cacheFile.exists()) {
            runCatching { cacheFile.readBytes() }.getOrNull()
        } else {
            val fetched = runCatching {
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.connectTimeout = 5000
                connection.readTimeout = 5000
                connection.instanceFollowRedirects = true
                connection.requestMethod = "GET"
                try {
                    val status = connection.responseCode
                    // A non-2xx status gives null and writes no cache file, so a later call
                    // fetches again.
                    if (status !in 200..299) {
                        null
                    } else {
                        // The limit is 2 shl 20, which is 2097152 bytes.
                        val maxBytes = 2 shl 20
                        connection.inputStream.use { stream ->
                            val outputStream = ByteArrayOutputStream()
                            val buffer = ByteArray(16384)
                            var total = 0
                            while (true) {
                                val n = stream.read(buffer)
                                // read returns -1 at end of stream, which ends the loop.
                                if (n <= 0) break
                                total += n
                                // Oversized avatars are dropped entirely
                                if (total > maxBytes) return@use null
                                outputStream.write(buffer, 0, n)
                            }
                            outputStream.toByteArray()
                        }
                    }
                } finally {
                    // The connection is closed in finally so it is released even when reading
                    // throws.
                    connection.disconnect()
                }
            }.getOrNull()
            // A failed disk write is ignored and the fetched bytes are still used.
            fetched?.let { runCatching { cacheFile.writeBytes(it) } }
            fetched
        } ?: return null

        val bitmap = runCatching {
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            // This pass only fills outWidth and outHeight without decoding pixels; if the bytes
            // are not an image both stay -1, the loop is skipped and the full decode returns null.
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
            var sampleSize = 1
            // Doubles the sample size until both sides fit within 256; a 1000x600 image tries 1,
            // then 2, then 4, giving 250x150.
            while (options.outWidth / sampleSize > 256 || options.outHeight / sampleSize > 256) {
                sampleSize *= 2
            }
            BitmapFactory.decodeByteArray(
                bytes, 0, bytes.size, BitmapFactory.Options().apply { inSampleSize = sampleSize },
            )
        }.getOrNull() ?: return null

        // Stores the decoded image in the memory cache under the URL so the next call returns at
        // the first lookup.
        return bitmap.asImageBitmap().also { ImageLoader.bitmapCache.put(url, it) }
    }
}
