/*
 * Runs the same wait, synthesize and play sequence as the English clip, built from a state label
 * and clip text, but with no result callback. A missing file or a stale request ends quietly, and
 * any exception propagates after onPlaybackDone. The companion's revealPicture2 is independent of
 * run and is meant to be called on its own.
 */
package app.quiz2

import android.content.Context
import android.graphics.Bitmap
import android.os.SystemClock
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.diagnostics.Logger
import app.home.WallpaperFilm
import app.quiz.QuizTtsCache
import app.quiz.SpeechCacheKey
import androidx.media3.exoplayer.ExoPlayer
import app.films.WallpaperStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 等就绪后在 IO 上合成语音文件，再申请音频焦点播放；
 *  任一环节因 requestId 已变就静默退出，结束时总会推 onPlaybackDone。 */
internal class PictureCacheTask(
    private val startTime: Long,
    private val appContext: Context,
    private val ttsSettings: SpeechCacheKey,
    private val languageSet: Set<*>,
    private val stateLabel: String,
    private val clipText: String
) {
    suspend fun run() {
        var f = false
        try {
            if (!PlaybackSupport.awaitReady(startTime)) {
            } else {
                val file = withContext(Dispatchers.IO) {
                    QuizTtsCache.fetch(appContext, ttsSettings, languageSet.mapTo(HashSet()) { it.toString() })
                }
                // Unlike the English clip, the null file is checked before staleness and is never
                // reported.
                if (file == null) {
                } else {
                    if (startTime != PlaybackSupport.requestId.get()) {
                    } else {
                        // Re-awaited after synthesis; a false result here skips focus and playback
                        // but still reaches onPlaybackDone.
                        if (!PlaybackSupport.awaitReady(startTime)) {
                        } else {
                            f = PlaybackSupport.requestAudioFocus(appContext)
                            try {
                                PlaybackSupport.playMp3File(file, startTime)
                            } finally {
                                if (f && startTime == PlaybackSupport.requestId.get()) {
                                    PlaybackSupport.abandonFocus(appContext)
                                }
                            }
                        }
                    }
                }
            }
        } finally {
            PlaybackSupport.onPlaybackDone(startTime)
        }
    }

    companion object {
        /** 等墙纸配图追上；门控开启且 [fv] 仍为真时把它清掉，
         *  若墙纸标志未置且 [fv3] 为空，再把 [alpha] 动画到 0 */
        suspend fun revealPicture2(bm: Bitmap, bmAnim: Pair<String, Long>, bmGateSnapshot: Boolean, alpha: Animatable<Float, AnimationVector1D>, fv: MutableState<Boolean>, fv2: State<Any?>, fv3: MutableState<ExoPlayer?>) {
            // Elapsed-realtime clock, so the logged wait is unaffected by wall-clock changes.
            val start = SystemClock.elapsedRealtime()
            // The saved frame catches up with the point where the film was let go.
            WallpaperStore.saveFrame(
                bm,
                bmAnim.first,
                bmAnim.second,
            )
            val caughtUpIn = SystemClock.elapsedRealtime() - start
            if (bmGateSnapshot) Logger.info("wallpaper picture caught up in $caughtUpIn ms")
            // The gate value is the one passed in, not re-read after the wait. For example, gate
            // true, fv true, flag unset and fv3 null sets fv to false and fades alpha from its
            // current value to 0, suspending until the animation ends.
            if (!bmGateSnapshot) {
            } else {
                if (!fv.value) {
                } else {
                    fv.value = false
                    if (WallpaperFilm.readFlag(fv2) || fv3.value != null) {
                    } else {
                        alpha.animateTo(0.0f)
                    }
                }
            }
        }
    }
}
