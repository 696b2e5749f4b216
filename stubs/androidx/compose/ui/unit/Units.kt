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

interface Density {
    val density: Float
    val fontScale: Float

    fun Dp.toPx(): Float = i * density

    fun Float.toDp(): Dp = W0.f_2(this / density)
}

typealias IntSize = W0.l_2
