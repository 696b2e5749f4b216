/*
 * The home intro's picture loader for the slideshow item on screen, keyed on the wallpaper
 * selection and the shown index: the item's poster (or, without one, the config wallpaper and its
 * frosted copy) is loaded once into colorMap under the item's id. loaded is raised once the
 * pictures are in (or there is no item): until then the intro shows its backdrop alone.
 */
package app.quiz3

import android.content.Context
import androidx.compose.runtime.MutableState
import app.policy5.PolicyWallpaperItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ItemColorLoader(
    private val currentItem: PolicyWallpaperItem?,
    items: List<*>,
    private val context: Context,
    selection: MutableState<*>,
    private val loaded: MutableState<Boolean>,
    index: Any?,
    private val colorMap: MutableState<Map<*, *>>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val item = currentItem
        if (item != null && !colorMap.value.containsKey(item.id)) {
            loadWallpaperBitmap(context, item.source)?.let { colorMap.value = colorMap.value + (item.id to it) }
        }
        loaded.value = true
    }
}
