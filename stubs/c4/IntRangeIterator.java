/*
 * Stand-in for the iterator of kotlin.ranges.IntRange under an invented name: the iterator that
 * every range stand-in gives, so it casts to all the iterator names.
 */
package c4;

public final class IntRangeIterator extends ranges.IntRangeIterator {
    public IntRangeIterator(kotlin.collections.IntIterator iterator) {
        super(iterator);
    }
}
