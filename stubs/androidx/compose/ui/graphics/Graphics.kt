/*
 * Stand-in for Compose's graphics types under their real names, as Kotlin code uses them: Color
 * (the same packed long as h0.t_2: ARGB in the high 32 bits), a vertical gradient Brush (drawn
 * behind the View, see a0.Spec), RectangleShape (B.d_2 with no corner), and ImageBitmap, which is
 * the minified h0.g_2 holding an Android Bitmap.
 */
@file:JvmName("GraphicsKt")

package androidx.compose.ui.graphics

import android.graphics.Bitmap

@JvmInline
value class Color(val value: ULong) {
    fun copy(alpha: Float): Color {
        val argb = h0.t_2.argb(value.toLong())
        val a = Math.round(alpha.coerceIn(0f, 1f) * 255f)
        return Color((a shl 24) or (argb and 0xFFFFFF))
    }

    companion object {
        val Black = Color(0xFF000000)
    }
}

/** Color(0xAARRGGBB) */
fun Color(argb: Long): Color = Color(argb.toInt())

/** Color(argb) */
fun Color(argb: Int): Color = Color(h0.t_2.fromArgb(argb).toULong())

fun Color.toArgb(): Int = h0.t_2.argb(value.toLong())

/** The colour a fraction of the way from start to stop (in ARGB). */
fun lerp(start: Color, stop: Color, fraction: Float): Color {
    val a = start.toArgb()
    val b = stop.toArgb()
    fun mix(shift: Int): Int {
        val x = (a shr shift) and 0xFF
        val y = (b shr shift) and 0xFF
        return Math.round(x + (y - x) * fraction.coerceIn(0f, 1f)) shl shift
    }
    return Color(mix(24) or mix(16) or mix(8) or mix(0))
}

/** The stand-in's shapes: B.d_2 (a rounded corner in dp or percent; 0 is a rectangle). */
typealias Shape = B.d_2

val RectangleShape: Shape = h0.p_2.a

abstract class Brush {
    /** Part of the stand-in: what this brush puts into a node's Spec. */
    abstract fun into(spec: a0.Spec)

    companion object {
        fun verticalGradient(vararg colorStops: Pair<Float, Color>): Brush =
            VerticalGradient(colorStops.map { it.first }.toFloatArray(), colorStops.map { it.second.toArgb() }.toIntArray())
    }
}

class VerticalGradient(private val stops: FloatArray?, private val colors: IntArray) : Brush() {
    override fun into(spec: a0.Spec) {
        spec.gradientColors = colors
        spec.gradientStops = stops
    }
}

typealias ImageBitmap = h0.g_2

fun Bitmap.asImageBitmap(): ImageBitmap = h0.h_2.b(this)
