/*
 * Decides one auto-advance step for a wallpaper pager. It returns at once when auto-advance is off
 * or there are fewer than two items. A pending item key is consumed first. Otherwise it waits for
 * the current item's display time and then passes that item's index to the collector.
 */
package app.quiz3

import runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.policy5.MediaKind
import app.policy5.PolicyWallpaperItem
import app.policy5.PolicyWallpaperSelection
import kotlinx.coroutines.delay

// Waits for the current page's display time, then reports its index to the collector.
internal suspend fun WallpaperAutoAdvance(
    autoAdvanceEnabled: Boolean,
    items: List<PolicyWallpaperItem>,
    currentItem: PolicyWallpaperItem?,
    collector: (Int) -> Unit,
    autoAdvanceFlag: MutableState<Boolean>,
    pendingItemKey: MutableState<String?>,
    pageIndex: MutableIntState,
    delayConfig: MutableState<PolicyWallpaperSelection?>
) {
    if (!autoAdvanceEnabled || !autoAdvanceFlag.value || items.size < 2) return
    val pendingKey = pendingItemKey.value
    // A pending key is cleared on every call, so it acts at most once. It moves the page only when
    // it equals the current item's URI string.
    if (pendingKey != null) {
        pendingItemKey.value = null
        if (pendingKey == currentItem?.source?.uri?.toString()) {
            val current = pageIndex.intValue
            // Wraps around: with 3 items, index 2 becomes (2 + 1) % 3 = 0.
            val next = (current + 1) % items.size
            pageIndex.intValue = next
            return
        }
        return
    }
    val intValue = pageIndex.intValue
    val item = items.getOrNull(intValue) ?: return
    val source = item.source
    // Non-image media waits its duration plus 4000 ms, so 10000 becomes 14000. An unknown duration
    // (0 or less) waits 600000 ms. Images use the configured interval, or 30000 ms without one.
    if (source.kind != MediaKind.IMAGE) {
        if (source.durationMs > 0) {
            delay(source.durationMs + 4000L)
        } else {
            delay(600000L)
        }
    } else {
        val imageItemSelection = delayConfig.value
        delay(imageItemSelection?.intervalMs ?: 30000L)
    }
    collector(intValue)
}
