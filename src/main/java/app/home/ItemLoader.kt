/*
 * Holds two suspending home-screen steps. One waits a frame after a refresh and then restores
 * focus or selection to a remembered package. The other checks an entered code off the main thread
 * and writes the outcome into the MutableState objects the caller passes in.
 */
package app.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import app.launcher.AppEntry
import app.policy4.PolicyManager
import app.quiz3.ReminderMode as GuardEvent
import app.sync.HomeDialog as LoginState
import app.sync.HomeViewModel
import app.sync.NoDialog as FeatureFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.HashMap

/**
 * 首页的协程任务：刷新后把焦点移回选中的条目，以及校验输入码。
 */
class ItemLoader() : suspend (CoroutineScope) -> Unit {
    private var unlock: Array<Any?>? = null

    /** One code check as a job (attemptUnlock with these arguments), as the keypad launches it. */
    constructor(
        event: GuardEvent, startDelay: Int?, code: String, isChecking: MutableState<Boolean>, errorRes: MutableState<Int?>,
        input: MutableState<String>, locked: MutableState<Boolean>, pending: MutableState<Int?>,
        remaining: MutableState<Int?>, scope: CoroutineScope, started: MutableState<Boolean>,
        completion: kotlin.coroutines.Continuation<*>?
    ) : this() {
        unlock = arrayOf(event, startDelay, code, isChecking, errorRes, input, locked, pending, remaining, scope, started)
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: CoroutineScope) {
        val a = unlock ?: return
        attemptUnlock(a[0] as GuardEvent, a[1] as Int?, a[2] as String, a[3] as MutableState<Boolean>,
            a[4] as MutableState<Int?>, a[5] as MutableState<String>, a[6] as MutableState<Boolean>,
            a[7] as MutableState<Int?>, a[8] as MutableState<Int?>, a[9] as CoroutineScope, a[10] as MutableState<Boolean>)
    }

    /** Marks the entry at index (clamped to the list) as the one to focus, under its key. */
    private fun selectEntryAt(entries: List<AppEntry>, state: HashMap<String, Int>, index: Int) {
        if (entries.isEmpty()) return
        val i = index.coerceIn(0, entries.lastIndex)
        state.clear()
        state[entries[i].packageName] = i
    }

    /**
     * 在 [entries] 中定位 [selectedKey]；找不到时回退到 [fallbackIndex] 或 [defaultIndex]。
     */
    public suspend fun refreshPackages(
        viewModel: HomeViewModel,
        loginState: LoginState,
        entries: List<AppEntry>,
        pendingKey: MutableState<String?>,
        selectedKey: MutableState<String?>,
        useFallbackKeys: MutableState<Boolean>,
        focusRequester: FocusRequester,
        fallbackIndex: MutableState<Int>,
        defaultIndex: MutableState<Int>,
        state: HashMap<String, Int>,
    ) {
        if (!viewModel.isRefreshing() || loginState != FeatureFlags) {
            return
        }

        // 等待下一帧再移动焦点
        withFrameNanos { }

        // The pending key is read once and cleared, so a later call does not apply it again. When
        // it is present, it replaces the selection and turns fallback mode off.
        val value = pendingKey.value
        pendingKey.value = null
        if (value != null) {
            selectedKey.value = value
            useFallbackKeys.value = false
        }

        var entryIndex = entries.indexOfFirst { it.packageName == selectedKey.value }
        // With fallback mode on and a selection set, focus is requested directly and the index
        // search is ignored. runCatching swallows any failure from requestFocus.
        if (useFallbackKeys.value && selectedKey.value != null) {
            runCatching { focusRequester.requestFocus() }
        } else {
            if (entryIndex < 0) {
                // Example: a pending key missing from entries gives entryIndex -1, so
                // fallbackIndex is used. With no pending key, defaultIndex is used instead.
                entryIndex = if (value != null) fallbackIndex.value else defaultIndex.value
            }
            selectEntryAt(entries, state, entryIndex)
        }
    }

    /**
     * 在后台校验 [code]，并按结果更新各状态。
     */
    public suspend fun attemptUnlock(
        event: GuardEvent,
        startDelay: Int?,
        code: String,
        isChecking: MutableState<Boolean>,
        errorRes: MutableState<Int?>,
        input: MutableState<String>,
        locked: MutableState<Boolean>,
        pending: MutableState<Int?>,
        remaining: MutableState<Int?>,
        scope: CoroutineScope,
        started: MutableState<Boolean>,
    ) {
        // The check runs on Dispatchers.Default, and the state writes below happen on the caller's
        // context after it returns.
        val result = withContext(Dispatchers.Default) {
            PolicyManager.verifyPin(code)
        }

        isChecking.value = false
        // Ordinal 0 clears the error and the lock. Ordinals 1 and 3 share one error resource, and
        // 2 uses another. Each handled branch empties the input.
        when (result.ordinal) {
            0 -> {
                errorRes.value = null
                input.value = ""
                locked.value = false

                // Only a MANUAL_START success goes on to start something. With startDelay set, a
                // StartTimer is launched in scope; otherwise started becomes true at once.
                if (event == GuardEvent.MANUAL_START) {
                    pending.value = null
                    remaining.value = null

                    if (startDelay != null) {
                        remaining.value = null
                        // Counts the start delay down a second at a time, then starts.
                        scope.launch {
                            for (left in startDelay downTo 1) {
                                remaining.value = left
                                delay(1_000L)
                            }
                            remaining.value = null
                            started.value = true
                        }
                    } else {
                        started.value = true
                    }
                }
            }
            1, 3 -> {
                errorRes.value = 2131494072
                input.value = ""
            }
            2 -> {
                errorRes.value = 2131493305
                input.value = ""
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
