/*
 * An animation's frame callback that moves an offset: at each fraction it writes into target the
 * point that far along the line from start to end (end packed as an Offset's bits).
 */
package app.home

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

class OffsetUpdate(private val end: Long, private val start: Offset, private val target: MutableState<*>) : (Float, Float) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(fraction: Float, velocity: Float) {
        fun lerp(a: Int, b: Int) = Float.fromBits(a) + (Float.fromBits(b) - Float.fromBits(a)) * fraction
        val x = lerp((start.a shr 32).toInt(), (end shr 32).toInt())
        val y = lerp(start.a.toInt(), end.toInt())
        (target as MutableState<Offset>).value = Offset(x, y)
    }
}
