/*
 * Keeps the home intro's last shown backdrop pictures, keyed on the selection, the shown item, its
 * pictures and whether video can play: once the shown item's own pictures are on screen (a picture
 * item, or a video that cannot play), they become the last shown ones, which a playing video keeps
 * showing behind it.
 */
package app.quiz3

import androidx.compose.runtime.MutableState
import app.policy5.MediaKind
import app.policy5.PolicyWallpaperItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class BackdropColorUpdater(
    private val hasSelection: Boolean,
    private val currentItem: PolicyWallpaperItem?,
    defaultColors: CachedWallpaperImage?,
    private val itemColors: CachedWallpaperImage?,
    private val canPlayVideo: Boolean,
    private val lastColors: MutableState<CachedWallpaperImage?>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!hasSelection || currentItem == null || itemColors == null) return
        if (currentItem.source.kind != MediaKind.VIDEO || !canPlayVideo) {
            lastColors.value = itemColors
        }
    }
}
