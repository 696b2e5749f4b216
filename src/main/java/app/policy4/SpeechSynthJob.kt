/*
 * Two suspend jobs live here. MinutesGrantJob grants minutes through PolicyApi and reports the
 * outcome over PolicyMqtt. SpeechSynthJob first waits for a turn in PlaybackSupport (memberId is its request token). It then
 * fetches a token and synthesizes PCM on the IO dispatcher, checks again that its member is still
 * the active one, and hands the audio to playPcm. Its finally block releases the member's turn
 * unless playback accepted the audio.
 */
package app.policy4

import android.content.Context
import android.util.Log
import app.quiz.QuizStore2
import app.quiz.QuizTtsCache
import app.quiz2.PlaybackSupport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MinutesGrantJob(
    private val minutes: Int,
    private val memberId: Long,
    private val commandId: String?,
    private val source: String?,
    private val replyId: String,
) {
    /** Runs the grant on the MQTT command channel's scope. */
    fun start() = PolicyMqtt.scope.launch { run() }

    suspend fun run() {
        val result = PolicyApi.grantMinutes(minutes, memberId)
        // The command result is published whether or not result.ok is true, while the separate
        // reply is sent only when replyId is not blank.
        PolicyMqtt.publishSimpleResult(commandId!!, result.detail, result.ok)
        if (!replyId.isBlank()) {
            PolicyMqtt.putFlag(replyId, result.ok)
        }
    }
}

internal class SpeechSynthJob(private val memberId: Long, private val context: Context, private val text: String?) {
    suspend fun run() {
        var handedOff = false
        try {
            // A false from awaitTurn returns early, but the finally block still runs, so release
            // is called for this member.
            if (!PlaybackSupport.awaitReady(memberId)) {
                return
            }
            val token = withContext(Dispatchers.IO) { QuizStore2.loadProviderKey() } ?: return
            // The token fetch suspended, so another member may have become active meanwhile, and
            // the job stops if activeId no longer equals memberId.
            if (memberId != PlaybackSupport.requestId.get()) {
                return
            }
            val pcm = try {
                withContext(Dispatchers.IO) { QuizTtsCache.fetchDeepSeekPcm(context, text.orEmpty()) } ?: return
            } catch (err: Exception) {
                // Only the first 32 characters of the message are logged, and a null message
                // leaves the suffix empty.
                val detail = err.message?.let { " " + it.take(32) }
                Log.w("QuizSpeech", "synth failed: " + err.javaClass.simpleName + (detail ?: ""))
                return
            }
            if (memberId != PlaybackSupport.requestId.get()) {
                return
            }
            // The turn is awaited a second time because synthesis also suspended before playback.
            if (!PlaybackSupport.awaitReady(memberId)) {
                return
            }
            // handedOff becomes true only when playPcm returns true, and any exception or early
            // return leaves it false.
            handedOff = PlaybackSupport.playPcm(context, pcm, memberId)
        } finally {
            // release unless playPcm accepted the audio
            if (!handedOff) {
                PlaybackSupport.onPlaybackDone(memberId)
            }
        }
    }
}
