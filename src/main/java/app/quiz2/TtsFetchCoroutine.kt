/*
 * Downloads speech clips in list order for the playback pipeline and hands each file through a
 * channel that the player drains. Both sides check PlaybackSupport.requestId, so a newer
 * request stops this loop early. Errors go into a shared AtomicReference, where only the first one
 * is kept.
 */
package app.quiz2

import android.util.Log
import app.quiz.QuizTtsCache
import app.quiz.SpeechCacheKey
import kotlinx.coroutines.channels.Channel
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference

/**
 * Fetches the TTS clips one after another and sends each file into [channel]
 * for playback. Stops as soon as [requestId] is no longer the current request
 * or a clip is unavailable. The first failure is stored in [fetchError].
 */
internal suspend fun fetchTtsClips(
    clips: List<SpeechCacheKey>,
    requestId: Long,
    fullPhrases: Set<SpeechCacheKey>,
    fetchError: AtomicReference<Throwable?>,
    channel: Channel<File>,
    onProgress: (SpeechCacheKey) -> Unit
) {
    try {
        for (key in clips) {
            if (requestId != PlaybackSupport.requestId.get()) return
            val file = QuizTtsCache.getOrDownload(key, fullPhrases) { onProgress(key) }
            // The request may have been superseded while the clip was being fetched.
            if (requestId != PlaybackSupport.requestId.get()) return
            if (file == null) {
                // compareAndSet keeps any earlier error, whether it came from this loop or from
                // the player.
                fetchError.compareAndSet(null, java.io.IOException("tts clip unavailable"))
                return
            }
            // send suspends while the channel's buffer is full, so fetching never runs further
            // ahead than playback allows.
            channel.send(file)
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so that it is never recorded as a fetch error.
        throw e
    } catch (e: Exception) {
        Log.w("QuizSpeech", "tts fetch failed: ${e.javaClass.simpleName}")
        fetchError.compareAndSet(null, e)
    } finally {
        // Lets the playback side finish its receive loop.
        channel.close()
    }
}
