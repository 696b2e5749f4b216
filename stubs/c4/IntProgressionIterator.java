/*
 * Stand-in for kotlin.ranges.IntProgressionIterator under an invented name: c4.f_2 with hasNext
 * as a field of that name.
 */
package c4;

public class IntProgressionIterator extends f_2 {
    public boolean hasNext;

    public IntProgressionIterator(kotlin.collections.IntIterator iterator) {
        super(iterator);
        this.hasNext = k;
    }

    @Override
    void changed(boolean hasNext) {
        this.hasNext = hasNext;
    }
}
