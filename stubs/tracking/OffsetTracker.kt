/*
 * Stand-in for a text field's handle position tracker under an invented name: the anchor
 * position it holds (a FloatValue in a state) and the mapper that turns a position into the
 * place it stands for on screen.
 */
package tracking

import androidx.compose.runtime.State

class OffsetTracker(@JvmField val anchorState: State<*>, @JvmField val mapper: Mapper) {
    fun interface Mapper {
        fun mapPosition(packed: Long): Any?
    }
}
