/*
 * Holds the wallpaper's still in place: returns when the still key changes or the film is no
 * longer stopped.
 */
package app.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class StillHold(private val stillKey: MutableState<Any?>, private val stopFilm: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val key = stillKey.value
        snapshotFlow { stillKey.value != key || !stopFilm.value }.first { it }
    }
}
