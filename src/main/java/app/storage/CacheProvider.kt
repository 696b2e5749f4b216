/*
 * The cache directory that the wallpaper films' players read through (in the app's cache dir).
 */
package app.storage

import android.content.Context
import java.io.File

object CacheProvider {
    @JvmStatic
    fun cacheFor(context: Context): File = File(context.cacheDir, "films").apply { mkdirs() }
}
