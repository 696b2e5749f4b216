/*
 * Stand-in for Compose's Dp, Density and IntSize under their real names, for Kotlin code: Dp and
 * IntSize are the minified boxes (W0.f_2, W0.l_2: width in the high 32 bits), so values shared with
 * Java code are one kind; a Density turns dp into pixels and back.
 */
@file:JvmName("UnitsKt")

package androidx.compose.ui.unit

typealias Dp = W0.f_2

val Int.dp: Dp get() = W0.f_2(toFloat())

val Float.dp: Dp get() = W0.f_2(this)

val Double.dp: Dp get() = W0.f_2(toFloat())

interface Density {
    val density: Float
    val fontScale: Float

    fun Dp.toPx(): Float = i * density

    fun Dp.roundToPx(): Int = Math.round(toPx())

    fun Int.toDp(): Dp = W0.f_2(this / density)

    fun Float.toDp(): Dp = W0.f_2(this / density)
}

fun Density(density: Float, fontScale: Float = 1f): Density = object : Density {
    override val density = density
    override val fontScale = fontScale
}

typealias IntSize = W0.l_2

fun IntSize(width: Int, height: Int): IntSize = W0.l_2((width.toLong() shl 32) or (height.toLong() and 0xFFFFFFFFL))
