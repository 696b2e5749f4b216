/*
 * Runs one of several coroutine bodies for HomeViewModel, chosen by kind, in the scope passed to
 * invoke. Kinds 0 through 9 collect a flow for as long as the scope lives and pass every value to
 * a HomeStateCollector tagged with the same kind number, wrapped in a ForwardingCollector. Kinds
 * 10 to 12 do a single delayed or background job and write the result into owner's state. The last
 * branch keeps launching refreshes until apps are visible.
 */
package app.sync

import android.os.SystemClock
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.viewModelScope
import app.background.LevelList
import app.policy.ValueProvider
import app.policy4.LockStore
import app.policy4.PolicyManager
import app.policy4.VisibilityStore
import common.ForwardingCollector
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Coroutine bodies the home screen runs in its scope; [kind] selects which one. */
internal class AppStateCoroutine(private val owner: HomeViewModel, private val kind: Int) {

    suspend operator fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                // combine emits only after all three stores have emitted once, then again through
                // HomeFlagsCombiner whenever any of them changes; distinctUntilChanged drops
                // results equal to the previous one.
                combine(LockStore.state, VisibilityStore.state, PolicyManager.settings, HomeFlagsCombiner())
                    .distinctUntilChanged()
                    .collect(ForwardingCollector(Ref.ObjectRef<Any?>(), 4, HomeStateCollector(owner, 0)))
            }
            1 -> {
                // snapshotFlow reruns the reader after each change to the Compose state it read,
                // and emits only when the result differs from the last one.
                snapshotFlow(HomeStateReader(owner, 4))
                    .collect(ForwardingCollector(Ref.ObjectRef<Any?>(), 4, HomeStateCollector(owner, 1)))
            }
            2 -> {
                snapshotFlow(ValueProvider(16))
                    .collect(ForwardingCollector(Ref.ObjectRef<Any?>(), 4, HomeStateCollector(owner, 2)))
            }
            3 -> {
                snapshotFlow(ValueProvider(17))
                    .collect(ForwardingCollector(Ref.ObjectRef<Any?>(), 4, HomeStateCollector(owner, 3)))
            }
            4 -> {
                snapshotFlow(ValueProvider(18))
                    .collect(ForwardingCollector(Ref.ObjectRef<Any?>(), 4, HomeStateCollector(owner, 4)))
            }
            5 -> {
                // Events are collected as they arrive, with no de-duplication added here.
                PolicyManager.events
                    .collect(ForwardingCollector(Ref.ObjectRef<Any?>(), 4, HomeStateCollector(owner, 5)))
            }
            6 -> {
                snapshotFlow(ValueProvider(19))
                    .collect(ForwardingCollector(Ref.ObjectRef<Any?>(), 4, HomeStateCollector(owner, 6)))
            }
            7 -> {
                snapshotFlow(ValueProvider(20))
                    .collect(ForwardingCollector(Ref.ObjectRef<Any?>(), 4, HomeStateCollector(owner, 7)))
            }
            8 -> {
                snapshotFlow(ValueProvider(21))
                    .collect(ForwardingCollector(Ref.ObjectRef<Any?>(), 4, HomeStateCollector(owner, 8)))
            }
            9 -> {
                snapshotFlow(ValueProvider(22))
                    .collect(ForwardingCollector(Ref.ObjectRef<Any?>(), 4, HomeStateCollector(owner, 9)))
            }
            10 -> {
                // The message is cleared again after four seconds
                delay(4000L)
                // If the coroutine is cancelled during the delay, delay throws and this clear
                // never runs.
                owner.message.value = null
            }
            11 -> {
                val result = withContext(Dispatchers.Default, HomeBackgroundTask(owner, 2)) as Pair<Float, Boolean>
                val level = result.first
                val charging = result.second
                // Skip the update while a recent change is still settling
                if (SystemClock.elapsedRealtime() - owner.lastLevelChangeAt >= 400L) {
                    // For example, a change recorded at 10000 ms and a check at 10300 ms gives
                    // 300, which is below 400, so this reading is dropped and not retried.
                    owner.updateLevel(level)
                    owner.isCharging.value = charging
                }
            }
            12 -> {
                // isLoading is true while withContext suspends on the IO dispatcher, and goes
                // false once the list is stored.
                owner.isLoading.value = true
                val levels = withContext(Dispatchers.IO, HomeBackgroundTask(owner, 3)) as LevelList
                owner.levels.value = levels
                owner.isLoading.value = false
            }
            else -> {
                // Each launch runs in owner's viewModelScope apart from this coroutine, so
                // refreshes are not awaited and can overlap.
                owner.viewModelScope.launch(block = HomeRefreshTask(owner, true))
                // Keep retrying every three seconds until some apps are visible
                while (owner.visibleApps().isEmpty()) {
                    // The check comes before the first delay, so nothing more is launched if apps
                    // are already visible.
                    delay(3000L)
                    owner.viewModelScope.launch(block = HomeRefreshTask(owner, false))
                }
            }
        }
    }
}
