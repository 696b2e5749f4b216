/*
 * Stand-in for kotlin.collections.AbstractList.IteratorImpl under an invented name: an iterator
 * over a list.
 */
package app.collections;

public final class IndexIterator extends I3.c_2 {
    public IndexIterator(java.util.List<?> list) {
        super(list);
    }
}
