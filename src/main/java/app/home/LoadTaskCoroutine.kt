/*
 * Restores the list position when the previously selected item is gone, then hands the entry for
 * the new key to f0.s_2.b after a frame; runTask runs a block while it holds a mutator mutex.
 */
package app.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import java.util.HashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import androidx.compose.ui.focus.FocusRequester
import app.launcher.AppEntry
import app.sync.HomeDialog as LoadState
import app.sync.NoDialog as InitialLoad

class LoadTaskCoroutine(
    private val list: List<*>,
    private val mapRef: LoadState,
    private val key: String?,
    private val stateRef: MutableState<String?>,
    private val flowRef: MutableState<Int>,
    private val map: HashMap<*, *>
) {
    suspend fun run() {
        val old = stateRef.value
        if (old != null) {
            // A restore happens only when the old id is missing from the list and the load state
            // is InitialLoad, using flowRef's current value.
            val found = list.any { (it as AppEntry).packageName == old }
            if (!found) {
                if (mapRef == InitialLoad) {
                    withFrameNanos { }
                    restoreAt(list, map, flowRef.value)
                }
            }
        }

        // A null key ends run here, after any restore.
        val newKey = key ?: return
        withFrameNanos { }

        // the target may not be attached yet; failures are ignored
        runCatching { f0.s_2.b(entryFor(map, newKey)) }
    }

    suspend fun runTask(
        priority: o.Q_2,
        mutatorMutex: o.U_2,
        block: suspend (Any?) -> Any?,
        receiver: Any?
    ): Any? = coroutineScope {
        // The !! holds because coroutineScope always supplies a Job.
        val mutator = o.T_2(priority, coroutineContext[Job]!!)
        o.U_2.a(mutatorMutex, mutator)
        val lock = mutatorMutex.b
        lock.d()
        try {
            try {
                block(receiver)
            } finally {
                val current = mutatorMutex.a
                // The slot is cleared only if it still holds this mutator, so a newer mutator that
                // replaced it is left in place; the lock is freed even when block throws.
                while (!current.compareAndSet(mutator, null) && current.get() === mutator) {
                }
            }
        } finally {
            lock.f(null)
        }
    }
}

/** The focus requester kept in map for the entry with this key. */
private fun entryFor(map: HashMap<*, *>, key: String): FocusRequester = map[key] as FocusRequester

/** Moves focus to the entry at index (clamped to the list), when the list is not empty. */
private fun restoreAt(list: List<*>, map: HashMap<*, *>, index: Int) {
    if (list.isEmpty()) return
    val entry = list[index.coerceIn(0, list.lastIndex)] as AppEntry
    runCatching { f0.s_2.b(entryFor(map, entry.packageName)) }
}
