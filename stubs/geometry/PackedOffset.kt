/*
 * Stand-in for Compose's Offset under an invented name: x and y as two float bit patterns in one
 * long (x high, y low).
 */
package geometry

class PackedOffset(@JvmField val packed: Long) {
    val x: Float get() = Float.fromBits((packed ushr 32).toInt())
    val y: Float get() = Float.fromBits(packed.toInt())
}
