/*
 * Decides what happens before speech starts. It checks on the IO dispatcher whether a PIN is
 * saved, loads the speech settings, and reads a stored notice version. A saved PIN leads either to
 * the initial notice in INITIAL_PIN mode or to the PIN prompt. Without a PIN, the notice opens in
 * ENABLE_LOCAL mode, or MainScreenKt.connect runs at once with the LOCAL source. Most constructor
 * fields are only passed through to connect.
 */
package app.quiz3

import app.policy.DataSource
import app.policy.KeyValueStore
import app.policy.RemotePolicy
import app.policy.PolicyStore
import app.quiz.QuizStore2
import app.quiz.VoiceProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SpeechNoticeChecker(
    private val checkingNotice: O.a0_2<Boolean>,
    private val noticeMode: O.a0_2<SpeechNoticeMode?>,
    private val initialSpeechNoticeVisible: O.a0_2<Boolean>,
    private val pinPromptVisible: O.a0_2<Boolean>,
    private val speechScope: h4.x_2,
    private val speechLoading: O.a0_2<Boolean>,
    private val speechGenerating: O.a0_2<Boolean>,
    private val pendingSpeechPageId: O.a0_2<Int?>,
    private val speechEnabled: Boolean,
    private val sync: RemotePolicy?,
    private val speechError: O.a0_2<String?>,
    private val speechTargetId: O.a0_2<Int?>,
    private val speechTargetSource: O.a0_2<DataSource?>,
    private val pinDialogVisible: O.a0_2<Boolean>,
    private val durationDialogVisible: O.a0_2<Boolean>,
    private val speechNoticeVisible: O.a0_2<Boolean>,
    private val selectedPage: O.a0_2<Int>,
    private val remotePages: O.a0_2<List<Any>>,
    private val pageSources: Map<Int, DataSource>,
    private val startFocus: f0.s_2,
    private val remoteQueue: O.a0_2<List<Any>>,
    private val lastSession: O.a0_2<String?>
) : suspend (Any?) -> Unit {
    // Launched by MainScreenKt.handleSwitch (the local switch) with the scope as its receiver.
    override suspend fun invoke(scope: Any?) = run()

    suspend fun run() {
        val hasPin = withContext(Dispatchers.IO) { PolicyStore.hasLocalPin() }
        // checkingNotice is cleared only after the PIN lookup returns, so the checking state
        // covers that wait. If hasLocalPin throws, this line is never reached.
        checkingNotice.value = false
        val speech = QuizStore2.loadSpeechSettings()
        val mmkv = KeyValueStore.mmkv
        // The version is read through mmkv when it is non-null. Otherwise it comes from prefs,
        // where a missing key gives 0. With no prefs at all it is also 0.
        val noticeVersion = if (mmkv != null) {
            mmkv.b(0, "quiz.speechNoticeVersion")
        } else {
            KeyValueStore.prefs?.getInt("quiz.speechNoticeVersion", 0) ?: 0
        }
        // Any version of 1 or more counts as seen, so 0 means the notice is still due.
        val seen = noticeVersion >= 1
        // The notice is needed only when it is unseen and the settings use the BING voice and are
        // enabled and active. Any other voice skips it.
        val needNotice = !seen &&
            speech.source == VoiceProvider.BING &&
            speech.enabled &&
            speech.isActive()
        // With a saved PIN the session is never started here; either the notice or the PIN prompt
        // is shown instead.
        if (hasPin) {
            if (needNotice) {
                noticeMode.value = SpeechNoticeMode.INITIAL_PIN
                initialSpeechNoticeVisible.value = true
            } else {
                pinPromptVisible.value = true
            }
        } else if (needNotice) {
            // Without a PIN, the same notice is shown, but in ENABLE_LOCAL mode.
            noticeMode.value = SpeechNoticeMode.ENABLE_LOCAL
            initialSpeechNoticeVisible.value = true
        } else {
            // There is no PIN and no notice is due, so the session starts directly with the LOCAL
            // source and an empty last argument.
            MainScreenKt.connect(
                speechScope,
                checkingNotice,
                speechLoading,
                speechGenerating,
                pendingSpeechPageId,
                speechEnabled,
                sync,
                speechError,
                speechTargetId,
                speechTargetSource,
                pinDialogVisible,
                durationDialogVisible,
                speechNoticeVisible,
                selectedPage,
                remotePages,
                pageSources,
                startFocus,
                remoteQueue,
                lastSession,
                DataSource.LOCAL,
                ""
            )
        }
    }
}
