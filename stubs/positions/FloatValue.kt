/*
 * Stand-in for Compose's Offset under an invented name, as a position: two floats packed in one
 * long. Two NaN halves (0x7fc00000 each) mean unspecified; isInvalid tells a position with an
 * infinite or NaN half.
 */
package positions

class FloatValue(@JvmField val packed: Long) {
    companion object {
        fun isInvalid(packed: Long): Boolean {
            val x = Float.fromBits((packed ushr 32).toInt())
            val y = Float.fromBits(packed.toInt())
            return !x.isFinite() || !y.isFinite()
        }
    }
}
