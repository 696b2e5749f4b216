/*
 * Waits once per process for an idle, ready session, then pulses two flags for three frames each.
 */
package app.home

import android.os.SystemClock
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import app.settings.InputWatchdog
import app.sync.HomeViewModel
import app.sync.NoDialog as FeatureFlags
import kotlinx.coroutines.delay

/**
 * Waits until the session has been idle for more than three seconds in the expected state,
 * then raises the busy state and afterwards the ready state for three frames each.
 */
suspend fun syncRun(
    session: HomeViewModel,
    busyState: MutableState<Boolean>,
    readyState: MutableState<Boolean>
) {
    val flags = FeatureFlags
    if (!session.isLoaded()) return
    if (SyncGate.done) return
    var attempt: Int
    delay(3_000)
    // Rechecked every 3 s: more than 3 s since last input, state equals FeatureFlags, not busy,
    // and ready.
    while (!(SystemClock.elapsedRealtime() - InputWatchdog.lastInputAt > 3_000L &&
            session.getUnlockPrompt() == flags &&
            !session.isBusy() &&
            !session.isLaunchPending())) {
        delay(3_000)
    }
    attempt = 0
    // Set before the pulses, so later calls return at the gate check.
    SyncGate.done = true
    busyState.value = true
    while (attempt < 3) {
        withFrameNanos { }
        attempt++
    }
    busyState.value = false
    withFrameNanos { }
    // readyState is raised only if the state is still FeatureFlags after the busy pulse.
    if (session.getUnlockPrompt() != flags) return
    readyState.value = true
    attempt = 0
    while (attempt < 3) {
        withFrameNanos { }
        attempt++
    }
    readyState.value = false
}

/** Set once the pulses have run, so they run once per process. */
private object SyncGate {
    var done = false
}
