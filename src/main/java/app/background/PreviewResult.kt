/*
 * The scroll position of a single-line or multi-line text field's content: along its axis
 * (orientation), the offset it is scrolled by and the largest offset the content allows, both as
 * float states so the field redraws when they change.
 */
package app.background

import media.MediaKind

class PreviewResult(orientation: MediaKind, initial: Float) {
    @JvmField val offset = O.e0_2(initial)
    @JvmField val maximum = O.e0_2(0f)
}
