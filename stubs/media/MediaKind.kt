/*
 * Stand-in for Compose's Orientation under an invented name: the axis a scroller moves along.
 */
package media

enum class MediaKind { Vertical, Horizontal }
