/*
 * Lazily splits source.input into the ranges between successive matches. hasNext and next share a
 * three-state flag, so advance runs once per element. The last segment runs from the last match
 * end to the input's final index.
 */
package text.regex

import app.brightness.AppUtils

class MatchRangeIterator(val source: MatchInput) : Iterator<IntRange> {
    var state = -1 // -1 for unknown, 0 for done, 1 for continue
    var position = AppUtils.coerceIn(0, 0, source.input.length)
    var nextIndex = position
    var matchCount = 0
    var current: IntRange? = null

    override fun hasNext(): Boolean {
        if (state == -1) advance()
        return state == 1
    }

    override fun next(): IntRange {
        if (state == -1) advance()
        if (state == 0) throw NoSuchElementException()
        val result = current as IntRange
        current = null
        state = -1
        return result
    }

    fun advance() {
        // nextIndex is -1 once the remainder segment has been emitted, which ends iteration.
        if (nextIndex < 0) {
            state = 0
            current = null
            return
        }
        // With a positive limit, the limit-th segment is emitted as the remainder without
        // searching. For example, limit 2 yields the first piece and then everything after it.
        if (source.limit > 0 && ++matchCount >= this.source.limit || source.input.length < nextIndex) {
            current = IntRange(position, StringUtils.lastIndex(source.input))
            nextIndex = -1
        } else {
            val match = source.nextMatch(source.input, nextIndex)
            if (match == null) {
                current = IntRange(position, StringUtils.lastIndex(source.input))
                nextIndex = -1
            } else {
                val end = match.first
                val matchLength = match.second
                current = AppUtils.rangeUntil(position, end)
                position = (end + matchLength)
                // An empty match moves the search forward by one, so the same position is not
                // matched again, yet the next segment still starts at the match end.
                nextIndex = position + if (matchLength == 0) 1 else 0
            }
        }
        state = 1
    }
}
