/*
 * Stand-in for Compose foundation's background and Image under their real names, for Kotlin code
 * compiled with the Compose plugin: a background is drawn behind the node's View (a0.Spec), an
 * Image is an ImageView made by the minified Image (j4.j_2).
 */
@file:JvmName("FoundationKt")

package androidx.compose.foundation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale

fun Modifier.background(color: Color, shape: Shape = RectangleShape): Modifier =
    a_2.b(this, color.value.toLong(), shape)

fun Modifier.background(brush: Brush, shape: Shape = RectangleShape): Modifier =
    a0.Mod.on(this) { spec ->
        brush.into(spec)
        B.d_2.into(shape, spec)
        spec.inner()
    }

@Composable
fun Image(
    bitmap: ImageBitmap,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
) {
    j4.j_2.c(bitmap, contentDescription, modifier, contentScale.minified, 0, O.RealComposer.of(currentComposer), 0, 0)
}
