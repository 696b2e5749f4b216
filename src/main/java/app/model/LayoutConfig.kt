/*
 * How the home grid is laid out: tiles per row and whether labels show under the tiles.
 */
package app.model

data class LayoutConfig(@JvmField val columns: Int, @JvmField val showLabels: Boolean)
