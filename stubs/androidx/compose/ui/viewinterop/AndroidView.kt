/*
 * Stand-in for Compose's AndroidView under its real name: the View that factory makes is the
 * node's View in the stand-in's tree (made once, update run on every pass); onRelease hears when
 * it leaves the composition.
 */
@file:JvmName("AndroidViewKt")

package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

@Composable
fun <T : View> AndroidView(
    factory: (Context) -> T,
    modifier: Modifier = Modifier,
    onReset: ((T) -> Unit)? = null,
    onRelease: (T) -> Unit = {},
    update: (T) -> Unit = {},
) {
    val view = O.RealComposer.of(currentComposer).leaf(0x616e64, { factory(it) }, { update(it) }, modifier)
    DisposableEffect(view) {
        onDispose { onRelease(view) }
    }
}
