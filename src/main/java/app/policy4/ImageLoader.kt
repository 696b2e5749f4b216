/*
 * Loads family members' pictures by URL for the screens: a memory cache of decoded images keyed
 * by URL (bitmapCache, filled by the loader, BackgroundJob task 1) in front of a disk cache and
 * the network. loadBitmap runs the loader on the IO dispatcher and gives null when no image could
 * be had.
 */
package app.policy4

import android.content.Context
import android.util.LruCache
import androidx.compose.ui.graphics.ImageBitmap
import app.background.BackgroundJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ImageLoader {
    @JvmField
    val bitmapCache = LruCache<String, ImageBitmap>(32)

    suspend fun loadBitmap(context: Context, url: String): ImageBitmap? = withContext(Dispatchers.IO) {
        BackgroundJob(1, url, context)(this) as ImageBitmap?
    }
}
