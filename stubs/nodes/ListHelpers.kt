/*
 * Stand-in for Compose's node invalidation helpers under an invented name: a node whose content,
 * layout or drawing went stale has its View redrawn or laid out again (the stand-in renders
 * through Views).
 */
package nodes

import android.view.View
import selection.ScrollTracker
import selection.SelectionState

object ListHelpers {
    private fun viewOf(node: Any): View? = when (node) {
        is View -> node
        is ScrollTracker -> node.view
        is SelectionState -> node.view
        else -> null
    }

    @JvmStatic fun invalidateContent(node: Any) { viewOf(node)?.invalidate() }
    @JvmStatic fun invalidateLayout(node: Any) { viewOf(node)?.requestLayout() }
    @JvmStatic fun invalidateDrawing(node: Any) { viewOf(node)?.invalidate() }
}
