/*
 * The home intro's picture loader for the slideshow item on screen, keyed on the wallpaper
 * selection and the shown index: the item's poster (or, without one, the config wallpaper and its
 * frosted copy) is loaded once into colorMap under the item's id, with loading raised meanwhile.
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
    private val loading: MutableState<Boolean>,
    index: Any?,
    private val colorMap: MutableState<Map<*, *>>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val item = currentItem ?: return
        if (colorMap.value.containsKey(item.id)) return
        loading.value = true
        try {
            val image = loadWallpaperBitmap(context, item.source) ?: return
            colorMap.value = colorMap.value + (item.id to image)
        } finally {
            loading.value = false
        }
    }
}
