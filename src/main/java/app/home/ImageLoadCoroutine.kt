/*
 * Suspend bodies that wrap loadFrame (ThumbnailRequestKt) for a prefetch path and a load-then-cache path, and run a
 * spring from 0 to 1 before clearing two shared states.
 */
package app.home

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.films.WallpaperStore

/**
 * Suspend bodies for loading a thumbnail, loading and caching it, and
 * running a 0-to-1 animation before clearing two states.
 */
internal object ImageLoadCoroutine {

    // Loads the thumbnail and returns the loader's result.
    suspend fun prefetchThumbnail(key: String, stamp: Long, context: Context, first: MutableState<*>, second: MutableState<*>): Any? {
        // Unlike loadAndCacheThumbnail, this passes true as the last argument and hands the raw
        // result back without caching it.
        return loadFrame(
            context,
            first,
            second,
            key,
            stamp,
            true
        )
    }

    // Loads the thumbnail and stores the bitmap in the cache.
    suspend fun loadAndCacheThumbnail(key: String, stamp: Long, context: Context, first: MutableState<*>, second: MutableState<*>) {
        val result = loadFrame(
            context,
            first,
            second,
            key,
            stamp,
            false
        ) ?: return
        // The result must be a pair of a Bitmap and a Number, or the casts throw
        // ClassCastException.
        val bitmap = result.first as Bitmap
        val entry = (result.second as Number).toLong()
        WallpaperStore.saveFrame(bitmap, key, entry)
    }

    // Animates from 0 to 1, then clears both states.
    suspend fun animateAndClear(anchor: Long, start: Offset, target: MutableState<*>, first: MutableState<Any?>, second: MutableState<Any?>) {
        // Suspends until the spring with damping 0.86 and stiffness 400 settles, while
        // OffsetUpdate receives each frame's value.
        animate(
            0.0f,
            1.0f,
            animationSpec = spring(0.86f, 400.0f),
            block = OffsetUpdate(anchor, start, target)
        )
        // Reached only after animate returns, so both states stay set while it runs.
        first.value = null
        second.value = null
    }
}
