/*
 * Drives a boolean MutableState from a suspending run. Kind 0 turns it off and, when enabled,
 * turns it on once later; other kinds flip it on a 500 ms cadence.
 */
package app.home

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private const val BLINK_IDLE_DELAY_MS = 10_000
private const val RESTART_PHASE_MS = 500

/**
 * 切换 [state] 持有的布尔开关：
 * 序号 0 先置为关闭，[enabled] 时 10 秒后置为开启；
 * 其他序号在 [enabled] 下每 500ms 取反一次。
 */
class BlinkToggle(
    private val kind: Int,
    private val enabled: Boolean,
    private val state: MutableState<Boolean>,
) {
    public suspend fun run() {
        if (kind == 0) {
            // 先关闭，10 秒后开启
            state.value = false
            // The switch is set off before the enabled check, so a disabled run still leaves it
            // off.
            if (!enabled) return
            delay(BLINK_IDLE_DELAY_MS.toLong())
            state.value = true
            return
        }

        if (!enabled) return
        delay(RESTART_PHASE_MS.toLong())
        // The loop ends only through the enabled check or when the caller's coroutine is cancelled
        // at delay.
        while (true) {
            state.value = !state.value
            if (!enabled) return
            delay(RESTART_PHASE_MS.toLong())
        }
    }

}
