/*
 * Stand-in for Compose's LazyListState under its real name. The stand-in has no lazy layout that
 * measures how many items fit, so only the first visible item counts as visible, and scrolling to
 * an item makes it the first one.
 */
package androidx.compose.foundation.lazy

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue

class LazyListItemInfo(val index: Int)

class LazyListLayoutInfo(val visibleItemsInfo: List<LazyListItemInfo>)

class LazyListState(firstVisibleItemIndex: Int = 0) {
    var firstVisibleItemIndex by mutableIntStateOf(firstVisibleItemIndex)
        private set

    val layoutInfo: LazyListLayoutInfo
        get() = LazyListLayoutInfo(listOf(LazyListItemInfo(firstVisibleItemIndex)))

    suspend fun animateScrollToItem(index: Int) {
        firstVisibleItemIndex = index
    }
}
