/*
 * Waits one frame, then chooses which requester should take focus from the dialog flags, speech
 * flags and session state, logs the chosen target with the current session, and requests focus on
 * it. Open dialogs take priority over everything else. Any visible speech notice, loading,
 * generation or pending page leaves focus where it is.
 */
package app.quiz3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import app.diagnostics.Logger
import app.policy.PolicyUiState

/* ============================================================
   按界面状态切换焦点并上报当前目标
   ============================================================ */

private suspend fun reportSpeechState(
    pinFocus: FocusRequester,
    durationFocus: FocusRequester,
    sessionActive: Boolean,
    sessionPaused: Boolean,
    startFocus: FocusRequester,
    idleFocus: FocusRequester,
    uiState: PolicyUiState,
    pinDialogVisible: MutableState<Boolean>,
    durationDialogVisible: MutableState<Boolean>,
    speechNoticeVisible: MutableState<Boolean>,
    initialSpeechNoticeVisible: MutableState<Boolean>,
    speechLoading: MutableState<Boolean>,
    speechGenerating: MutableState<Boolean>,
    pendingSpeechPageId: MutableState<Int?>
) {
    // 等待下一帧
    withFrameNanos { }
    // Any exception from choosing, logging or requestFocus is caught and dropped, so a failed
    // focus request does not propagate.
    runCatching {
        // 有弹层或语音任务进行中时不抢占焦点
        val target = when {
            // The PIN dialog is checked before the duration dialog, so if both flags are true the
            // PIN requester wins.
            pinDialogVisible.value -> pinFocus
            durationDialogVisible.value -> durationFocus
            speechNoticeVisible.value || initialSpeechNoticeVisible.value ||
                speechLoading.value || speechGenerating.value -> null
            pendingSpeechPageId.value != null -> null
            // An active but paused session reaches the else branch, so focus is left unchanged.
            sessionActive && !sessionPaused -> startFocus
            !sessionActive -> idleFocus
            else -> null
        } ?: return@runCatching

        // The else label covers durationFocus, the only requester left that the when above can
        // return.
        val targetName = when (target) {
            idleFocus -> "IDLE"
            startFocus -> "START"
            pinFocus -> "PIN"
            else -> "DURATION"
        }

        Logger.log("focus target=$targetName session=${uiState.sessionState}")

        target.requestFocus()
    }
}
