/*
 * Stand-in for Compose's Offset under its real name, for Kotlin code: the same boxed packed
 * floats as the minified g0.b_2 (x in the high 32 bits, y in the low), so states that Java and
 * Kotlin code share hold one kind of value.
 */
@file:JvmName("GeometryKt")

package androidx.compose.ui.geometry

typealias Offset = g0.b_2

fun Offset(x: Float, y: Float): Offset =
    g0.b_2((java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or
        (java.lang.Float.floatToRawIntBits(y).toLong() and 0xFFFFFFFFL))

val Offset.x: Float get() = java.lang.Float.intBitsToFloat((a shr 32).toInt())

val Offset.y: Float get() = java.lang.Float.intBitsToFloat(a.toInt())

operator fun Offset.plus(other: Offset): Offset = Offset(x + other.x, y + other.y)

operator fun Offset.minus(other: Offset): Offset = Offset(x - other.x, y - other.y)

operator fun Offset.times(factor: Float): Offset = Offset(x * factor, y * factor)

operator fun Offset.div(factor: Float): Offset = Offset(x / factor, y / factor)

operator fun Offset.unaryMinus(): Offset = Offset(-x, -y)

fun Offset.getDistance(): Float = kotlin.math.sqrt(x * x + y * y)
