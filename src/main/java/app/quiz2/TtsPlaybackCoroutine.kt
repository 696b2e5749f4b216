/*
 * Runs one speech request as a producer/consumer pair: an IO coroutine fetches clips into a
 * one-slot channel while this coroutine plays them in order. Every step rechecks the request id,
 * so a newer request ends both sides early. The finally block always stops the fetcher, releases
 * audio if this loop acquired it, and reports the first stored error only while the request is
 * still current.
 */
package app.quiz2

import android.content.Context
import android.util.Log
import app.quiz.SpeechCacheKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference

/**
 * Plays [clips] as a fetch/play pipeline: a separate IO coroutine downloads
 * the clips while this coroutine plays the ones already fetched.
 *
 * [clipCallback] is handed to the fetch of each clip. When everything has
 * finished and this request is still the current one, [errorCallback]
 * receives the first error stored in [fetchError], if any.
 */
internal suspend fun playTtsClips(
    scope: CoroutineScope,
    requestId: Long,
    context: Context,
    clips: List<SpeechCacheKey>,
    fullPhrases: Set<SpeechCacheKey>,
    fetchError: AtomicReference<Throwable?>,
    clipCallback: (SpeechCacheKey) -> Unit,
    errorCallback: ((Throwable) -> Unit)?
) {
    // Capacity 1 lets one clip be fetched ahead while another plays.
    val downloaded = Channel<File>(1)
    val fetchJob = scope.launch(Dispatchers.IO) {
        fetchTtsClips(
            clips = clips,
            requestId = requestId,
            fullPhrases = fullPhrases,
            fetchError = fetchError,
            channel = downloaded,
            onProgress = clipCallback
        )
    }
    var paused = false
    try {
        for (file in downloaded) {
            if (requestId != PlaybackSupport.requestId.get()) return
            if (!PlaybackSupport.awaitReady(requestId)) return
            // Audio is acquired only once, on the first clip that gets its turn. paused records
            // whether it must be released.
            if (!paused) paused = PlaybackSupport.requestAudioFocus(context)
            PlaybackSupport.playMp3File(file, requestId)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.w("QuizSpeech", "tts playback failed: ${e.javaClass.simpleName}")
        fetchError.compareAndSet(null, e)
    } finally {
        // Cancelling both the job and the channel also unblocks a fetcher that is suspended in
        // send when playback ends early.
        fetchJob.cancel()
        downloaded.cancel()
        if (paused && requestId == PlaybackSupport.requestId.get()) {
            PlaybackSupport.abandonFocus(context)
        }
        PlaybackSupport.onPlaybackDone(requestId)
        if (requestId == PlaybackSupport.requestId.get()) {
            fetchError.get()?.let { errorCallback?.invoke(it) }
        }
    }
}
