/*
 * Whether the last cloud config fetch failed, held as a StateFlow for status displays. TvPolicy
 * clears it after each successful fetch.
 */
package app.status

import kotlinx.coroutines.flow.MutableStateFlow

object CloudStatus {
    val failed = MutableStateFlow(false)

    fun update(failed: Boolean) {
        this.failed.value = failed
    }
}
