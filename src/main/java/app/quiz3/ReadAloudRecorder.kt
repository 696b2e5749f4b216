/*
 * Two suspend steps run after a UI action and write their outcome into shared Compose state.
 * ReadAloudRecorder starts a voice recording for a quiz question. On success it resets the
 * per-take state and launches the recording monitor only if none is active. On failure it treats
 * permission refusal apart from all other errors. UnlockModeUpdate submits a new parent unlock
 * mode with a PIN, maps each PIN-check outcome onto UI state, and then reloads settings. Both
 * clear busy as soon as their awaited call returns, whatever the outcome.
 */
package app.quiz3

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import app.quiz.RecordError
import app.diagnostics.Logger
import app.parent.ParentControls
import app.policy.ParentSettings
import app.policy.PinAccepted
import app.policy.PinCheckBlocked
import app.policy.PinCheckFailed
import app.policy.PinCheckTimedOut
import app.policy.PinCheckUnavailable
import app.policy.UnlockMode
import app.policy.WrongPin
import quiz.QuizReadAloudSpec
import app.quiz2.SoeEvaluator
import app.recording.LevelMeter
import app.quiz2.RecorderException
import app.recording.RecordingConfig
import app.recording.VoiceRecorder
import app.recording.remainingRecordingQuota
import app.ui.setMessageRes
import f0.s_2
import kotlinx.coroutines.CoroutineScope
import java.util.UUID

/**
 * Starts a quiz read-aloud recording and updates the recording UI state with the outcome.
 */
internal class ReadAloudRecorder(
    private val recorder: VoiceRecorder,
    private val quiz: QuizReadAloudSpec,
    private val meter: LevelMeter,
    private val busy: MutableState<Boolean>,
    private val pending: MutableState<Boolean?>,
    private val elapsedMs: MutableLongState,
    private val lastLevelMs: MutableLongState,
    private val sessionId: MutableState<String?>,
    private val error: MutableState<Int?>,
    private val statusText: MutableState<String?>,
    private val extras: MutableState<Int?>,
    private val submitting: MutableState<Boolean>,
    private val recordingStatus: MutableState<RecordingState>,
    private val monitorActive: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val audioLevel: MutableState<Int>,
    private val isRecording: Boolean,
    private val config: RecordingConfig,
    private val evaluator: SoeEvaluator,
    private val permissionDenied: MutableState<Boolean>,
) {
    /**
     * busy is cleared right after recorder.start returns, before either branch runs, so the busy
     * state ends on success and on failure alike.
     */
    suspend fun run() {
        val qid = quiz.questionId
        val result = recorder.start()
        busy.value = false
        if (result.isSuccess) {
            Logger.e("quiz read-aloud recording started: qid=" + qid + " remaining=" + remainingRecordingQuota())
            // A successful start begins a fresh take. The counters go to zero, and a new random
            // session id separates this take from earlier ones. The meter and any old error,
            // status text and extras are cleared before the status becomes RECORDING.
            pending.value = null
            elapsedMs.longValue = 0L
            lastLevelMs.longValue = 0L
            sessionId.value = UUID.randomUUID().toString()
            meter.reset()
            error.value = null
            statusText.value = null
            extras.value = null
            setSubmitting(submitting, false)
            // The status is set before the monitor is launched, so a monitor started just below
            // receives state that already reads RECORDING.
            recordingStatus.value = RecordingState.RECORDING
            // monitorActive stops a second monitor loop from starting while an earlier one is
            // still running. This code only reads the flag and never sets it.
            if (!monitorActive.value) {
                startRecordingMonitor(
                    scope,
                    recordingStatus,
                    recorder,
                    quiz,
                    meter,
                    pending,
                    elapsedMs,
                    lastLevelMs,
                    error,
                    statusText,
                    extras,
                    submitting,
                    audioLevel,
                    isRecording,
                    sessionId,
                    config,
                    evaluator,
                )
            }
        } else {
            // A failure whose exception is null or not a RecorderException counts as START_FAILED,
            // so reason is never null.
            val reason = (result.exceptionOrNull() as? RecorderException)?.kind ?: RecordError.START_FAILED
            Logger.e("quiz read-aloud recording start failed: qid=" + qid + " kind=" + reason)
            // Permission refusal only sets the denied flag and the PERMISSION status, and leaves
            // error, statusText and submitting unchanged. Every other kind sets the fixed error
            // id, clears status and extras, and marks FAILED.
            if (reason == RecordError.PERMISSION_DENIED) {
                permissionDenied.value = true
                recordingStatus.value = RecordingState.PERMISSION
            } else {
                statusText.value = null
                error.value = 2131493726
                extras.value = null
                setSubmitting(submitting, false)
                recordingStatus.value = RecordingState.FAILED
            }
        }
    }
}

/**
 * Applies a new parent unlock mode after the PIN check and reloads the settings state.
 */
internal class UnlockModeUpdate(
    private val mode: UnlockMode,
    private val pin: String,
    private val busy: MutableState<Boolean>,
    private val pending: MutableState<Boolean?>,
    private val qrAllowed: Boolean,
    private val settings: ParentSettings,
    private val unlockOption: MutableState<UnlockOption?>,
    private val scope: CoroutineScope,
    private val summary: MutableState<Any?>,
    private val status: MutableState<Any?>,
    private val detail: MutableState<Any?>,
    private val quizLock: MutableState<Any?>,
    private val webLock: MutableState<Any?>,
    private val appLock: MutableState<Any?>,
    private val loading: MutableState<Any?>,
    private val values: Map<*, *>,
    private val entries: s_2,
    private val verifying: MutableState<Boolean>,
    private val pinText: MutableState<String>,
    private val pinError: MutableState<Int?>,
) {
    /**
     * busy is cleared once the PIN check returns, before its outcome is examined.
     */
    suspend fun run() {
        val result = ParentControls.changeUnlockMode(mode, pin, true)
        busy.value = false
        when (result) {
            PinAccepted -> {
                pending.value = null
                // Only an accepted PIN changes unlockOption. Mode ordinal 0 maps to OFF and 1 maps
                // to PARENT_WEB_QR. Ordinal 2 defers to resolveUnlockOption with qrAllowed and the
                // settings, and any other ordinal throws.
                unlockOption.value = when (mode.ordinal) {
                    0 -> UnlockOption.OFF
                    1 -> UnlockOption.PARENT_WEB_QR
                    2 -> resolveUnlockOption(qrAllowed, settings)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            is WrongPin -> {
                // A wrong PIN ends verification, empties the entered PIN and sets a fixed error
                // id, so the user retries from a blank field.
                setVerifying(verifying, false)
                pinText.value = ""
                pinError.value = 2131494072
            }
            // Each remaining check outcome routes its own id through setMessageRes into pinError,
            // and leaves pinText and verifying as they are.
            PinCheckUnavailable -> setMessageRes(2131493923, pinError)
            is PinCheckBlocked -> setMessageRes(2131493922, pinError)
            PinCheckTimedOut -> setMessageRes(2131493921, pinError)
            PinCheckFailed -> setMessageRes(2131493919, pinError)
            else -> throw NoWhenBranchMatchedException()
        }
        // Settings are reloaded after every outcome, including failed PIN checks, so the summary
        // and lock states show whatever reloadSettings loads.
        reloadSettings(
            scope,
            summary,
            status,
            detail,
            quizLock,
            webLock,
            appLock,
            loading,
            values,
            entries,
            OnSettingsReloaded,
        )
    }
}
