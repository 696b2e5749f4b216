/*
 * Small helpers of the home grid's drag and arm picker that the Kotlin coroutines call: writing an
 * index state, reading the pointer and finger offsets, and hit-testing the tiles ("arms") under a
 * dragged tile. A tile is hit when the dragged tile's centre (pointer position plus half a tile)
 * lies within reach times the tile's size of that tile's centre; the lift scale widens the reach
 * while the dragged tile is raised. The dragged tile itself never counts.
 */
@file:JvmName("HomeDrag")

package app.home

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.launcher.AppEntry

/** Sets an index state; -1 means none. */
fun MutableState<Int?>.setIndex(index: Int) {
    value = index
}

/** Sets an index state; -1 means none. */
fun setIndex(index: Int, state: MutableState<Int>) {
    state.value = index
}

/** The dragged tile's top-left, as the pointer moved it. */
fun MutableState<Offset>.packedPosition(): Offset = value

/** The finger's point inside the dragged tile. */
fun MutableState<Offset>.fingerPosition(): Offset = value

/**
 * Index of the tile under the dragged one, or -1. Tiles are laid out by [layout] (dp, converted
 * with [density]); [tileWidth] and [tileHeight] are their size in pixels; [scroll] holds the
 * grid's scroll offset when it is a number; [draggedKey] names the dragged tile.
 */
fun hitTestArm(
    arms: List<AppEntry>,
    layoutInfo: O.E_2<*>,
    tileWidth: Float,
    tileHeight: Float,
    layout: GridLayoutMetrics,
    columns: Int,
    mirrored: Boolean,
    density: W0.c_2,
    draggedKey: MutableState<*>,
    scroll: MutableState<*>,
    lift: MutableState<*>,
    pointer: MutableState<Offset>,
    reach: Float,
    liftScale: Float
): Int {
    val scrollPx = (scroll.value as? Number)?.toFloat() ?: 0f
    val lifted = (lift.value as? Boolean) == true
    val radius = reach * maxOf(tileWidth, tileHeight) * (if (lifted) liftScale else 1f)
    val centre = pointer.value.plus(Offset(tileWidth / 2f, tileHeight / 2f))
    var best = -1
    var bestDistance = Float.MAX_VALUE
    for (i in arms.indices) {
        if (arms[i].packageName == draggedKey.value) continue
        val cell = layout.boundsFor(i, mirrored)
        val x = density.B((cell.i as W0.f_2).i) + tileWidth / 2f
        val y = density.B((cell.j as W0.f_2).i) - scrollPx + tileHeight / 2f
        val distance = centre.minus(Offset(x, y)).getDistance()
        if (distance < radius && distance < bestDistance) {
            best = i
            bestDistance = distance
        }
    }
    return best
}
