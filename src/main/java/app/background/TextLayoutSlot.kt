/*
 * Holds the text layout a selection is worked out against: the layout set by the last measure,
 * handed out as a snapshot for the selection code to read.
 */
package app.background

class TextLayoutSlot {
    @Volatile
    @JvmField
    var layout: Any? = null

    fun snapshot(): Any? = layout
}
