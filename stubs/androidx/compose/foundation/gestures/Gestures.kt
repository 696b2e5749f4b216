/*
 * Stand-in for Compose's animateScrollBy under its real name: the animation jumps to its target,
 * the scroll position moving by the amount within 0..maxValue (the stand-in lays content out
 * whole, so maxValue is 0); gives the amount consumed.
 */
@file:JvmName("GesturesKt")

package androidx.compose.foundation.gestures

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.foundation.ScrollState

suspend fun ScrollState.animateScrollBy(value: Float, animationSpec: AnimationSpec<Float> = spring()): Float {
    val before = a.h()
    val after = (before + value).toInt().coerceIn(0, d.h())
    a.i(after)
    return (after - before).toFloat()
}

/** Stand-in for Compose's TransformableState: what one zoom, pan and rotation step does. */
interface TransformableState {
    fun transformBy(zoomChange: Float, panChange: androidx.compose.ui.geometry.Offset, rotationChange: Float)
}

/** panBy: one pan step, at once. */
suspend fun TransformableState.panBy(offset: androidx.compose.ui.geometry.Offset) = transformBy(1f, offset, 0f)

/** Stand-in for Compose's ScrollScope: what a fling or scroll step moves by; gives the amount consumed. */
interface ScrollScope {
    fun scrollBy(pixels: Float): Float
}
