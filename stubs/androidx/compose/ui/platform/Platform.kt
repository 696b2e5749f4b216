/*
 * Stand-in for Compose's LocalContext under its real name, for Kotlin code: the host View's
 * Context, as the minified AndroidCompositionLocals_androidKt.b gives it.
 */
@file:JvmName("PlatformKt")

package androidx.compose.ui.platform

import android.content.Context
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val LocalContext: CompositionLocal<Context> =
    O.RealComposer.platformLocal(staticCompositionLocalOf<Context> { error("no Context") }) { it.context }
