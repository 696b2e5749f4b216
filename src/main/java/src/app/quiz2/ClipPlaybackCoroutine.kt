/*
 * Runs one of three coroutine bodies, chosen by which constructor was used: streaming a PCM clip
 * into an AudioTrack for ClipPlayer, submitting a quiz choice answer, or a delayed press sequence.
 * The private constructor stores every variant in the same seven untyped slots, and each body
 * casts them back, so what a slot means depends on kind. ClipPlayer launches the clip variant on
 * Dispatchers.IO and passes the generation it took. The body checks that generation again, so a
 * superseded clip stops writing and leaves the player's state flows alone.
 */
package app.quiz2

import android.media.AudioTrack
import androidx.compose.runtime.MutableState
import app.diagnostics.Logger
import app.quiz.QuizStore
import app.quiz.QuizUiState
import quiz.QuizItem
import quiz.QuizSubmission
import app.quiz3.QuizComposables
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException

/**
 * Coroutine bodies for clip playback (kind 0), quiz choice submission (kind 1) and press
 * interactions (kind 2).
 */
internal class ClipPlaybackCoroutine private constructor(
    private val kind: Int,
    private val subject: Any?,
    private val flag: Boolean,
    private val owner: Any?,
    private val number: Long,
    private val target: Any?,
    private val payload: Any?,
) {
    /**
     * Clip variant: owner holds the player, number the generation, target the track and payload
     * the PCM bytes.
     */
    constructor(player: ClipPlayer, track: AudioTrack, pcm: ByteArray, generation: Long) :
        this(0, null, false, player, generation, track, pcm)

    /**
     * Submit variant: subject is the question, flag the timeout, owner the choices, number the
     * elapsed milliseconds, and target and payload the two states reset on failure.
     */
    constructor(
        question: QuizItem,
        timedOut: Boolean,
        choices: List<*>,
        elapsedMs: Long,
        submitting: MutableState<Boolean>,
        error: MutableState<String>,
    ) : this(1, question, timedOut, choices, elapsedMs, submitting, error)

    /**
     * Press variant: number is the delay in milliseconds before a press is created and stored in
     * node.I.
     */
    constructor(gestureScope: q.Y_2, pressDelay: Long, interactionSource: s.g_2, node: o.g_2) :
        this(2, null, false, gestureScope, pressDelay, interactionSource, node)

    /**
     * Dispatches on kind; any kind other than 0 or 1 runs the press body, and the result is always
     * Unit.
     */
    suspend fun run(scope: CoroutineScope): Any? {
        when (kind) {
            0 -> runClip()
            1 -> runAnswerSubmit()
            else -> runPressInteraction(scope)
        }
        return Unit
    }

    private suspend fun runClip() {
        val player = owner as ClipPlayer
        val track = target as AudioTrack
        val pcm = payload as ByteArray
        try {
            // A false result means writing stopped early, either because a newer generation took
            // over or the track failed, so draining is awaited only after a complete write.
            val written = player.writeChunks(track, pcm, number)
            if (written) player.awaitPlaybackDrain(track, pcm.size, number)
            withContext(Dispatchers.Main.immediate) {
                // Only the current generation may clear playing or set failed, so a clip cut short
                // by a newer playWav or stop neither reports a failure nor hides the newer clip's
                // playing state.
                if (number == player.generation.get()) {
                    player.mutablePlaying.value = false
                    if (!written) player.mutableFailed.value = true
                }
            }
        } finally {
            // The track is freed even when the playback was cancelled.
            withContext(NonCancellable) {
                // Each call is wrapped on its own, so a throwing stop still lets release run.
                runCatching { track.stop() }
                runCatching { track.release() }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun runAnswerSubmit() {
        val error = payload as MutableState<String>
        val submitting = target as MutableState<Boolean>
        val qId = (subject as QuizItem).questionId
        val outcome =
            try {
                withContext(Dispatchers.Default) {
                    AnswerSubmitContinuation(owner as List<*>, flag, number, null).p(H3.n_2.a)
                }
            } catch (ex: CancellationException) {
                // Rethrown before the general catch so that cancellation propagates instead of
                // being logged and handled as a crashed submit.
                throw ex
            } catch (ex: Throwable) {
                Logger.error("quiz choice submit crashed: qid=$qId", ex)
                submitting.value = false
                error.value = ""
                return
            }
        // On acceptance the two states are left untouched and the newest submission of the
        // session's run drives the dismiss call; a missing session, run or submission skips it.
        when (outcome) {
            is AnswerResult -> {
                Logger.info("quiz choice submit answered: qid=$qId timedOut=$flag")
                ((QuizStore.uiState.value as QuizUiState).session
                    ?.run
                    ?.submissions
                    ?.lastOrNull() as? QuizSubmission)
                    ?.let { QuizComposables.dismiss(it.correct, it.score) }
            }
            is ServerFailure -> {
                Logger.info("quiz choice submit failed: qid=$qId code=${outcome.code ?: ""}")
                submitting.value = false
                // A null code is stored as an empty string.
                error.value = outcome.code ?: ""
            }
        }
    }

    private suspend fun runPressInteraction(scope: CoroutineScope) {
        val gestureScope = owner as q.Y_2
        val interactionSource = target as s.g_2
        val node = payload as o.g_2
        // Runs alongside the wait below; after number milliseconds it creates a press, passes it
        // to interactionSource.a and stores it in node.I.
        val delayJob = scope.launch {
            delay(number)
            val press = s.i_2()
            interactionSource.a(press)
            node.I = press
        }
        val success = gestureScope.f()
        // An inactive job means the delayed block has already finished, so whatever press it
        // stored is ended with j_2 on success or h_2 otherwise; the null check covers the case
        // where nothing was stored.
        if (!delayJob.isActive) {
            val press = node.I
            if (press != null) {
                val end: s.f_2 = if (success) s.j_2(press) else s.h_2(press)
                interactionSource.a(end)
            }
            node.I = null
            return
        }
        // Otherwise the wait ended before the delay did, so the job is cancelled and joined to
        // keep it from storing a press afterwards, and a successful outcome still passes a press
        // and its release back to back.
        delayJob.cancelAndJoin()
        if (success) {
            val press = s.i_2()
            val release = s.j_2(press)
            interactionSource.a(press)
            interactionSource.a(release)
        }
        // node.I is cleared on every path, so no press outlives this interaction.
        node.I = null
    }
}
