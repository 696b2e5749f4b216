/*
 * Stand-in for Compose's Offset under its real name, for Kotlin code: the same boxed packed
 * floats as the minified g0.b_2 (x in the high 32 bits, y in the low; x, y and the operators are
 * its members), so states that Java and Kotlin code share hold one kind of value.
 */
@file:JvmName("GeometryKt")

package androidx.compose.ui.geometry

typealias Offset = g0.b_2

fun Offset(x: Float, y: Float): Offset =
    g0.b_2((java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or
        (java.lang.Float.floatToRawIntBits(y).toLong() and 0xFFFFFFFFL))
