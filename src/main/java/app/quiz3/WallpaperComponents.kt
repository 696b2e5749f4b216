/*
 * Renders wallpaper pages and backgrounds in Compose and loads poster images for video sources.
 * WallpaperPreview picks the page image, the app config image or the environment fallback.
 * BackgroundImage stacks a dark placeholder, the cropped image and a gradient. loadWallpaperBitmap
 * serializes loads through one mutex and caches each result by source URI string.
 */
@file:JvmName("WallpaperComponents")

package app.quiz3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import remote.AppEnvironment
import app.player.WallpaperVideoPlayer
import app.policy2.BoundedLruMap
import app.policy5.MediaKind
import app.policy5.PolicyVideoSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

/**
 * Shared by every caller of loadWallpaperBitmap. It stores both decoded posters and config
 * fallbacks, so a URI that fell back is not retried while its entry remains.
 */
internal val bitmapCache = BoundedLruMap(4, 0.75f, true, 6)
/**
 * Held for a whole load, so two concurrent calls for one URI decode at most once. The second call
 * finds the first call's cache entry.
 */
private val loadMutex = Mutex()

private val placeholderColor = Color(0xFF03060C)

internal val shimmerBrush: Brush =
    Brush.verticalGradient(
        0.0f to Color.Black.copy(alpha = 0.26f),
        0.5f to Color.Black.copy(alpha = 0.16f),
        1.0f to Color.Black.copy(alpha = 0.42f)
    )

@Composable
internal fun WallpaperItem(
    wallpaper: FilmCoverHolder, active: Boolean
) {

    val source = wallpaper.film
    val video: PolicyVideoSource? = if (source != null && source.kind == MediaKind.VIDEO) {
        source
    } else {
        null
    }
    // Sound plays only on a selected page whose source is video with audio. Preloading covers
    // indices 0 and 1 only.
    WallpaperVideoPlayer(
        video,
        wallpaper.filmCover,
        active = active,
        soundEnabled = wallpaper.selected && video != null && video.hasAudio,
        preload = wallpaper.index <= 1,
        onClick = wallpaper.onClick,
        onLongClick = wallpaper.onLongClick
    )
}

@Composable
internal fun WallpaperPreview(
    page: PolicyChildWallpaper?, enabled: Boolean, modifier: Modifier
) {
    if (enabled) {
        val config = rememberAppConfig()
        BackgroundImage(
            page?.image ?: config?.image
        )
    } else {
        BackgroundImage(AppEnvironment.fallbackImage())
    }
}

@Composable
private fun BackgroundImage(image: ImageBitmap?) {
    val fillMaxSize = Modifier.fillMaxSize()
    Box(
        fillMaxSize.background(placeholderColor)
    ) {
        if (image != null) {
            Image(
                bitmap = image,
                contentDescription = null,
                modifier = fillMaxSize,
                contentScale = ContentScale.Crop
            )
        }
        // Drawn last, so the gradient darkens the image as well as the placeholder.
        Box(
            fillMaxSize.background(shimmerBrush)
        )
    }
}

internal suspend fun loadWallpaperBitmap(
    context: Context, item: PolicyVideoSource
): CachedWallpaperImage? {
    loadMutex.lock()
    try {
        val uri = item.uri.toString()
        val cached = bitmapCache.get(uri) as CachedWallpaperImage?
        if (cached != null) {
            return cached
        }
        val poster = item.poster
        // A missing, non-file or empty poster skips decoding and goes to the config fallback. A
        // decode that returns null does the same.
        val file =
            if (poster == null || !poster.isFile || poster.length() <= 0L) null else poster
        val bitmap: Bitmap? = file?.let {
            withContext(Dispatchers.IO) {
                BitmapFactory.decodeFile(it.path)
            }
        }
        val image =
            if (bitmap != null) {
                withContext(Dispatchers.Default) {
                    CachedWallpaperImage(
                        bitmap.asImageBitmap(),
                        null
                    )
                }
            } else {
                val config = GardenSetupTask(context)
                CachedWallpaperImage(
                    config?.image,
                    config?.frosted
                )
            }
        // Stored even when the config image and accent are both null.
        bitmapCache.put(
            uri,
            image
        )
        return image
    } finally {
        loadMutex.unlock()
    }
}
