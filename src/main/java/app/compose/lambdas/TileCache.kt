/*
 * The remote actions (picture-in-picture buttons) last offered, by title, so a new action with
 * the same title replaces the old one.
 */
package app.compose.lambdas

import android.app.RemoteAction

object TileCache {
    @JvmField
    val actions = LinkedHashMap<CharSequence, RemoteAction>()

    @JvmStatic
    fun put(action: RemoteAction) {
        synchronized(actions) { actions[action.title] = action }
    }
}
