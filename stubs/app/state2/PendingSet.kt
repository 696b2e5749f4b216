/*
 * Stand-in for Compose's scatter set under an invented name, laid out as the runtime lays it:
 * elements in slots, one metadata byte per slot in groups of eight (a byte below 0x80 marks a
 * filled slot, 0x80 an empty one), the last group holding seven slots and a sentinel word after
 * it.
 */
package app.state2

class PendingSet {
    @JvmField var elements: Array<Any?> = arrayOfNulls(7)
    @JvmField var metadata: LongArray = longArrayOf(EMPTY, EMPTY)
    private var size = 0

    fun add(element: Any?) {
        for (i in 0 until size) if (elements[i] == element) return
        if (size == elements.size) {
            elements = elements.copyOf(elements.size * 2 + 1)
            metadata = LongArray(elements.size / 8 + 2) { EMPTY }
            for (i in 0 until size) mark(i)
        }
        elements[size] = element
        mark(size++)
    }

    private fun mark(slot: Int) {
        metadata[slot shr 3] = metadata[slot shr 3] and (0xffL shl ((slot and 7) * 8)).inv()
    }

    fun clear() {
        elements.fill(null)
        metadata.fill(EMPTY)
        size = 0
    }

    companion object {
        const val EMPTY = -9187201950435737472L
    }
}
