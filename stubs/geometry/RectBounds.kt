/*
 * Stand-in for a Compose layout's bounds under an invented name: its top-left corner, packed as
 * an offset (left in the high half, top in the low).
 */
package geometry

class RectBounds(@JvmField val left: Float, @JvmField val top: Float) {
    fun packedValue(): Long = (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
}
