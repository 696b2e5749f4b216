/*
 * Runs a per-frame loop that scrolls the animatable while the dragged point sits in a 110 dp zone
 * at the top or bottom of the viewport. Each frame turns the depth into that zone into a signed
 * speed factor and classes the frame as folder, idle, enter, dwell or scroll. Scrolling begins
 * only after 400 ms spent continuously in a zone.
 */
package app.drag.child

import androidx.compose.runtime.State
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.layout.DockGeometry
import app.diagnostics.Logger2

internal suspend fun childEdgeTracker(dragState: ItemState, density: Density, folderBlocked: State<Boolean>, maxScroll: Float, grid: LockDockMetrics, items: List<Any?>, slopBefore: Float, slopAfter: Float) {
    val columns = grid.columns

    if (!dragState.isDragging()) return

    val zone = with(density) { 110.dp.toPx() }
    // Scroll speed in pixels per second when dir is at full strength.
    val fling = with(density) { 1000.dp.toPx() }
    val viewportPx = with(density) { grid.screenHeight.dp.toPx() }
    // 400 ms, in nanoseconds
    val dwellMs = 400L * 1000L * 1000L
    var lastState = ""
    var zoneStart = -1L
    var lastLog = 0L
    var tPrev = withFrameNanos { it }
    var tNow = withFrameNanos { it }
    while (true) {
        // Seconds since the previous frame, capped at 0.05 so a stalled frame cannot cause a large
        // jump.
        val dt = ((tNow - tPrev) / 1e9f).coerceIn(0f, 0.05f)
        // Dragged point in viewport space, which is the drag position minus the current scroll.
        val centre = Offset(dragState.getGrabOffset()).y + Offset(dragState.getPosition()).y - dragState.animatable.value
        // Negative near the top edge, positive near the bottom edge
        val rawDir = when {
            // With a zone of 110 and a centre of 55, rawDir is -0.5; at a centre of 0 it is -1.
            centre < zone -> -((zone - centre) / zone)
            centre > viewportPx - zone -> ((centre - (viewportPx - zone)) / zone)
            else -> 0f
        }
        val dir = rawDir.coerceIn(-1f, 1f)
        val finger = Offset(dragState.getPosition()) + Offset(dragState.getGrabOffset())
        // Ceiling division: 10 items in 4 columns give 3 rows.
        val rows = (items.size + columns - 1) / columns
        var rowHit = false
        val rowTol = slopBefore
        for (i in 0 until rows) {
            val top = Offset(DockGeometry.getItemOffset(items, grid, W0.c_2(density.density, density.fontScale), i * columns)).y
            val fy = finger.y
            if (fy >= top - rowTol && fy <= top + slopAfter + rowTol) { rowHit = true; break }
        }
        val hasTarget = dragState.getMergeIndex() >= 0
        val menuOpen = hasTarget && !folderBlocked.value
        val state = when {
            menuOpen -> "folder"
            dir == 0f -> "idle"
            zoneStart < 0L -> "enter"
            tNow - zoneStart < dwellMs -> "dwell"
            else -> "scroll"
        }
        // Logs on every state change, and at most once a second while in a zone.
        if (state != lastState || (dir != 0f && tNow - lastLog > 1_000_000_000L)) {
            val inZoneMs = if (zoneStart < 0L) -1L else (tNow - zoneStart) / 1_000_000
            Logger2.log("child edge state=" + state + " centre=" + with(density) { centre.toDp() } + "dp dir=" + dir + " onRow=" + rowHit + " finger=" + finger + " scroll=" + dragState.animatable.value + " maxScroll=" + maxScroll + " inZoneMs=" + inZoneMs + " viewport=" + with(density) { viewportPx.toDp() } + "dp")
            lastState = state
            lastLog = tNow
        }
        // Leaving the zone or opening the folder resets the dwell timer.
        if (menuOpen || dir == 0f) {
            zoneStart = -1L; tPrev = tNow
        } else if (zoneStart < 0L) {
            zoneStart = tNow; tPrev = tNow
        } else if (tNow - zoneStart < dwellMs) {
            tPrev = tNow
        } else {
            // With dir 0.5, fling 1000 px and dt 0.016 s, the step is 8 px, then clamped to
            // 0..maxScroll.
            val target = (dragState.animatable.value + dir * fling * dt).coerceIn(0f, maxScroll)
            val applied = target - dragState.animatable.value
            if (applied != 0f) {
                Logger2.logThrottled("child-edge-scroll", 150L) {
                    "child edge scroll dir=" + dir + " delta=" + applied + " centre=" + with(density) { centre.toDp() } + "dp scroll=" + dragState.animatable.value
                }
                dragState.animatable.snapTo(target)
                tPrev = tNow
                // Shifting the offset by the applied scroll keeps centre unchanged, since both
                // terms move by the same amount.
                run { val current = Offset(dragState.getPosition()); dragState.setPosition(current.plus(Offset(x = 0f, y = applied)).a) }
            } else {
                Logger2.logThrottled("child-edge-clamp", 500L) {
                    "child edge clamp dir=" + dir + " scroll=" + dragState.animatable.value + " maxScroll=" + maxScroll + " centre=" + with(density) { centre.toDp() } + "dp"
                }
                tPrev = tNow
            }
        }
        // The loop has no exit, so it runs until the calling coroutine is cancelled.
        tNow = withFrameNanos { it }
    }
}
