/*
 * Plays one English clip for a given request. load suspends through a readiness wait, file
 * synthesis on the IO dispatcher, a second readiness wait, then focus-guarded playback. Between
 * steps it checks PlaybackSupport.requestId against its own id, so a newer request cuts it short.
 * The callback runs after the finally block, so it never fires when cancellation is rethrown.
 */
package app.quiz2

import android.content.Context
import android.util.Log
import app.quiz.QuizTtsCache
import app.quiz.SpeechCacheKey
import app.quiz.VoiceInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.concurrent.CancellationException

/** 英文朗读片段：等就绪后在 IO 上合成语音文件，再申请音频焦点播放；
 *  任一环节因 requestId 已变就静默退出，结束时总会推 onPlaybackDone。
 *  合成不出文件时以 null 回调，出错时以异常回调（都只在 requestId 仍为当前时）。 */
internal class EnglishClipLoader(
    private val requestId: Long,
    private val appContext: Context,
    private val resultCallback: (Throwable?) -> Unit,
    private val ttsSettings: SpeechCacheKey,
    private val languageSet: Set<*>,
    private val clipText: String,
    private val voiceOptions: VoiceInfo
) {
    suspend fun load() {
        var f = false
        var file: File? = null
        var fileMissing = false
        var failure: Exception? = null
        try {
            if (!PlaybackSupport.awaitReady(requestId)) {
            } else {
                file = withContext(Dispatchers.IO) {
                    // The key carries the clip text and the voice; languageSet holds the cache keys kept while pruning.
                    QuizTtsCache.fetch(appContext, ttsSettings, languageSet.mapTo(HashSet()) { it.toString() })
                }
                // Synthesis can take a while: if request 5 was replaced by 6 meanwhile, nothing is
                // played or reported.
                if (requestId != PlaybackSupport.requestId.get()) {
                } else {
                    if (file == null) {
                        fileMissing = true
                    } else {
                        if (!PlaybackSupport.awaitReady(requestId)) {
                        } else {
                            f = PlaybackSupport.requestAudioFocus(appContext)
                            try {
                                PlaybackSupport.playMp3File(file!!, requestId)
                            } finally {
                                // Focus is given back only if it was granted and this request is
                                // still current; a superseded request leaves focus alone.
                                if (f && requestId == PlaybackSupport.requestId.get()) {
                                    PlaybackSupport.abandonFocus(appContext)
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancellation is neither logged nor reported as a clip failure.
            throw e
        } catch (e: Exception) {
            Log.e("QuizSpeech", "english clip failed: " + e.message)
            failure = e
        } finally {
            PlaybackSupport.onPlaybackDone(requestId)
        }
        if ((fileMissing || failure != null) && requestId == PlaybackSupport.requestId.get()) {
            resultCallback(failure)
        }
    }
}
