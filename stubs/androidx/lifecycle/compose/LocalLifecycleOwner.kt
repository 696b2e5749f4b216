/*
 * Stand-in for androidx.lifecycle.compose.LocalLifecycleOwner, for Kotlin code: the owner the
 * minified u1.a_2.a gives (the host View tree's owner, else the host Activity).
 */
@file:JvmName("LocalLifecycleOwnerKt")

package androidx.lifecycle.compose

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.LifecycleOwner

val LocalLifecycleOwner: CompositionLocal<LifecycleOwner> =
    O.RealComposer.platformLocal(staticCompositionLocalOf<LifecycleOwner> { error("no LifecycleOwner") }) {
        u1.a_2.a.current(it)
    }
