/*
 * Stand-in for Compose's Box and fillMaxSize under their real names, for Kotlin code compiled with
 * the Compose plugin: the Box is a node of the stand-in composer (a FrameLayout, see z0.k_2) with
 * u.BoxMeasurePolicy, its content composed under it.
 */
@file:JvmName("BoxLayoutKt")

package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

interface BoxScope

private object BoxScopeInstance : BoxScope

@Composable
fun Box(modifier: Modifier = Modifier, content: @Composable BoxScope.() -> Unit = {}) {
    val composer = O.RealComposer.of(currentComposer)
    composer.f0()
    if (composer.S) composer.l(null) else composer.p0()
    composer.apply(u.l_2.d(a0.c_2.i, false), z0.h_2(z0.h_2.POLICY))
    composer.apply(modifier, z0.h_2(z0.h_2.MODIFIER))
    BoxScopeInstance.content()
    composer.s()
}

fun Modifier.fillMaxSize(fraction: Float = 1f): Modifier = d(FillElement(2, fraction))
