/*
 * Stand-in for Compose's ContentScale under its real name: each value carries the minified one
 * (x0.i_2), which the stand-in's Image turns into an ImageView scale type.
 */
package androidx.compose.ui.layout

class ContentScale private constructor(val minified: Any) {
    companion object {
        val Crop = ContentScale(x0.i_2.b)
        val Fit = ContentScale(x0.i_2.c)
    }
}
