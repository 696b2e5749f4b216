/*
 * Stand-in for the iterator of kotlin.ranges.IntRange under an invented name; c4.IntRangeIterator,
 * which every range stand-in gives, is one.
 */
package ranges;

public abstract class IntRangeIterator extends c4.IntProgressionIterator {
    protected IntRangeIterator(kotlin.collections.IntIterator iterator) {
        super(iterator);
    }
}
