/*
 * The TV's inputs as tiles: the ones TvInputManager lists (HDMI and the like, each opening the
 * live channels app on it).
 */
package app.sync

import android.content.Context
import android.content.Intent
import android.media.tv.TvContract
import android.media.tv.TvInputInfo
import android.media.tv.TvInputManager
import app.diagnostics.InputType
import app.diagnostics.TileItem

object TvInputs {
    @JvmStatic
    fun read(context: Context): List<TileItem> {
        // Without a TvInputManager service, for example on a device that is not a TV, no tiles are
        // returned.
        val manager = context.getSystemService(Context.TV_INPUT_SERVICE) as? TvInputManager ?: return emptyList()
        // If reading tvInputList throws, the result is an empty list. Otherwise each TvInputInfo
        // becomes one tile, in the manager's order.
        return runCatching { manager.tvInputList }.getOrDefault(emptyList()).map { info ->
            val type = InputType.entries.getOrElse(typeIndex(info.type)) { InputType.Other }
            // The tile opens the input's passthrough channel. NEW_TASK lets a context that is not
            // an activity start it.
            val intent = Intent(Intent.ACTION_VIEW, TvContract.buildChannelUriForPassthroughInput(info.id))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // If the label cannot be loaded, the input id is used instead.
            val label = runCatching { info.loadLabel(context).toString() }.getOrDefault(info.id)
            TileItem(info.id, label, type, true, intent)
        }
    }

    /**
     * Types not listed below map to 1. For example, TYPE_HDMI gives 8, which read uses as an index
     * into InputType.entries. An index past the end falls back to Other.
     */
    private fun typeIndex(type: Int): Int = when (type) {
        TvInputInfo.TYPE_TUNER -> 0
        TvInputInfo.TYPE_COMPOSITE -> 2
        TvInputInfo.TYPE_SVIDEO -> 3
        TvInputInfo.TYPE_SCART -> 4
        TvInputInfo.TYPE_COMPONENT -> 5
        TvInputInfo.TYPE_VGA -> 6
        TvInputInfo.TYPE_DVI -> 7
        TvInputInfo.TYPE_HDMI -> 8
        TvInputInfo.TYPE_DISPLAY_PORT -> 9
        else -> 1
    }
}
