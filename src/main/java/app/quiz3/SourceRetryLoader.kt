/*
 * Loads an account result into loaded and sets failed. Without attemptFresh, it walks sessionNames
 * in order, switches to fallbackSessionName if the first load fails, and paces each later step.
 * With attemptFresh, it loads only the fallback session.
 */
package app.quiz3

import android.content.Context
import android.os.SystemClock
import androidx.compose.runtime.MutableState
import app.graphics.AccountResult
import kotlinx.coroutines.delay

private class SourceRetryLoader(
    private val attemptFresh: Boolean,
    private val sessionCache: SessionCache,
    private val appContext: Context,
    private val loaded: MutableState<AccountResult?>,
    private val failed: MutableState<Boolean>
) {
    suspend fun run() {
        if (!attemptFresh) {
            val startedAt = SystemClock.elapsedRealtime()
            for ((index, session) in sessionNames.withIndex()) {
                val result = sessionCache.loadSession(appContext, session)
                // Only a failure at index 0 triggers the fallback. Later failures are skipped and
                // keep the previous result.
                if (result == null && index == 0) {
                    // 第一项失败时改用备用会话
                    loaded.value = sessionCache.loadSession(appContext, fallbackSessionName)
                    failed.value = loaded.value == null
                    return
                }
                // 按序号每项错开 42 毫秒
                val wait = index * 42L + startedAt - SystemClock.elapsedRealtime()
                if (wait > 0L) {
                    delay(wait)
                }
                if (result != null) {
                    // Each later success overwrites loaded, so the last successful session in the
                    // list wins.
                    loaded.value = result
                    failed.value = false
                }
            }
        } else {
            val result = sessionCache.loadSession(appContext, fallbackSessionName)
            if (result != null) {
                loaded.value = result
            } else {
                // On failure here, loaded keeps its previous value.
                failed.value = true
            }
        }
    }
}
