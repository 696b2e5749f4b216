/*
 * Runs a per-frame loop that auto-scrolls the home grid while a dragged item is held near the top
 * or bottom of the viewport. Each frame it works out the finger position, turns it into a signed
 * edge fraction and picks a state label (folder, fold, idle, enter, dwell or scroll). It logs
 * whenever that label changes. Once the finger has stayed in a zone for the dwell time, it snaps
 * scrollable forward and moves dragOffset by the same amount. It reads the other Compose states
 * passed in and writes only scrollable and dragOffset.
 */
package app.home

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.diagnostics.Logger2
import app.theme.Dimens
import kotlinx.coroutines.CoroutineScope

class HomeEdgeScrollJob(
    private val density: Density,
    private val folderLocked: State<Boolean>,
    private val scrollable: Animatable<Float, AnimationVector1D>,
    private val maxScroll: Float,
    private val isEnabled: MutableState<Boolean>,
    private val listLayoutInfo: c_2,
    private val bottomPadding: Dp,
    private val hoveredFolder: MutableState<String?>,
    private val dragOffset: MutableState<Offset>,
    private val touchOffset: MutableState<Offset>,
    private val liftAmount: State<Float>,
    private val itemCount: Int,
    private val columnsPerRow: Int,
    private val itemSpacing: Float,
    private val gridLayout: GridLayoutMetrics,
    private val reverseLayout: Boolean,
    private val selectedIndex: MutableState<Int>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The enabled flag is read only once, here. Clearing it later does not stop the loop,
        // which ends only when the calling coroutine is cancelled.
        if (!isEnabled.value) {
            return
        }
        val edgeZone = with(density) { 110.dp.toPx() }
        val spanPx = with(density) { 1000.dp.toPx() }
        // Viewport height in pixels is listLayoutInfo.b() minus bottomPadding, and it stays fixed
        // for the life of the loop.
        val viewportHeight = with(density) { (listLayoutInfo.b().dp - bottomPadding).toPx() }
        // Time the finger has to stay in the edge zone before auto-scroll starts.
        val dwellNanos = 400_000_000L
        // These track the last logged label, the frame when the finger entered an edge zone (-1
        // while outside) and the time of the last periodic log.
        var holdStateLabel = ""
        var enteredZoneAtNanos = -1L
        var lastHoldLogNanos = 0L
        var lastFrameNanos = withFrameNanos { it }
        while (true) {
            val now = withFrameNanos { it }
            // The frame delta in seconds is capped at 0.05, so a stalled frame scrolls at most 50
            // ms worth. Every branch below resets lastFrameNanos, so this is always the gap since
            // the previous frame.
            val ddt = ((now - lastFrameNanos) / 1E9f).coerceIn(0.0f, 0.05f)
            // Scrolling pauses while a folder is hovered, unless folderLocked is set.
            val paused = hoveredFolder.value != null && !folderLocked.value
            val fingerY = touchOffset.value.y + dragOffset.value.y
            val centre = fingerY - liftAmount.value - scrollable.value

            // Negative near the top edge, positive near the bottom edge, zero in between.
            val edge = if (centre < edgeZone) {
                -((edgeZone - centre) / edgeZone)
            } else {
                val farEdge = viewportHeight - edgeZone
                if (centre > farEdge) {
                    (centre - farEdge) / edgeZone
                } else {
                    0.0f
                }
            }
            val fraction = edge.coerceIn(-1.0f, 1.0f)

            val finger = dragOffset.value + touchOffset.value
            val slop = with(density) { Dimens.RowHitSlop.toPx() }
            // Ceiling division: 7 items in 3 columns gives (7 + 2) / 3 = 3 rows.
            val totalRows = (itemCount + columnsPerRow - 1) / columnsPerRow
            var onRow = false
            for (row in 0 until totalRows) {
                // A row spans from the y of its first cell to itemSpacing below it, widened by
                // slop on both sides. onRow only feeds the log line.
                val rowTop = Offset(HomeScreenKt.slotOffset(itemCount, gridLayout, reverseLayout, W0.c_2(density.density, density.fontScale), row * columnsPerRow)).y
                if (finger.y >= rowTop - slop && finger.y <= itemSpacing + rowTop + slop) {
                    onRow = true
                    break
                }
            }

            val folding = selectedIndex.value >= 0
            // Labels are checked in priority order, so a hovered folder or an active fold hides
            // the edge state. The first frame inside a zone is labelled enter before dwell begins.
            val tag = if (paused) {
                "folder"
            } else if (folding) {
                "fold"
            } else if (fraction == 0.0f) {
                "idle"
            } else if (enteredZoneAtNanos < 0L) {
                "enter"
            } else if (now - enteredZoneAtNanos < dwellNanos) {
                "dwell"
            } else {
                "scroll"
            }

            // Since && binds tighter than ||, this logs on any label change, or at most once a
            // second while the finger stays in an edge zone.
            if (tag != holdStateLabel || fraction != 0.0f && now - lastHoldLogNanos > 1_000_000_000L) {
                val centreDp = with(density) { centre.toDp() }
                val fingerText = (dragOffset.value + touchOffset.value).toString()
                val scroll = scrollable.value
                val lift = liftAmount.value
                val inZoneMs = if (enteredZoneAtNanos < 0L) -1L else (now - enteredZoneAtNanos) / 1_000_000
                val viewportDp = with(density) { viewportHeight.toDp() }
                Logger2.log(
                    "home edge state=" + tag + " centre=" + centreDp + "dp dir=" + fraction +
                        " onRow=" + onRow + " finger=" + fingerText + " scroll=" + scroll +
                        " maxScroll=" + maxScroll + " lift=" + lift + " inZoneMs=" + inZoneMs +
                        " viewport=" + viewportDp + "dp"
                )
                holdStateLabel = tag
                lastHoldLogNanos = now
            }

            if (!paused && !folding) {
                if (fraction != 0.0f) {
                    // Entering a zone only records the start time; no scrolling happens until
                    // dwellNanos has passed.
                    if (enteredZoneAtNanos < 0L) {
                        lastFrameNanos = now
                        enteredZoneAtNanos = lastFrameNanos
                    } else if (now - enteredZoneAtNanos >= dwellNanos) {
                        // Distance is fraction × 1000 dp per second × frame time. At density 2,
                        // fraction -0.5 and a 16 ms frame give -0.5 × 2000 × 0.016 = -16 px,
                        // clamped so scroll stays within 0..maxScroll.
                        val target = (fraction * spanPx * ddt + scrollable.value).coerceIn(0.0f, maxScroll)
                        val amount = target - scrollable.value
                        // At either end the clamp makes amount zero, so nothing moves and only a
                        // throttled clamp message is logged.
                        if (amount != 0.0f) {
                            Logger2.logThrottled("home-edge-scroll", 150L) {
                                "scroll dir=" + fraction + " delta=" + amount + " scroll=" + scrollable.value +
                                    " centre=" + with(density) { centre.toDp() }
                            }
                            lastFrameNanos = now
                            scrollable.snapTo(target)
                            // Keep the dragged item under the finger while the content moves.
                            dragOffset.value = dragOffset.value + Offset(0.0f, amount)
                        } else {
                            Logger2.logThrottled("home-edge-clamp", 500L) {
                                "clamp dir=" + fraction + " scroll=" + scrollable.value + " max=" + maxScroll +
                                    " centre=" + with(density) { centre.toDp() }
                            }
                            lastFrameNanos = now
                        }
                    } else {
                        lastFrameNanos = now
                    }
                } else {
                    lastFrameNanos = now
                    // Leaving the zone resets the timer, so the finger must dwell again after
                    // re-entering. The paused or folding branch below does the same.
                    enteredZoneAtNanos = -1L
                }
            } else {
                lastFrameNanos = now
                enteredZoneAtNanos = -1L
            }
        }
    }
}
