/*
 * Stand-in for the iterator of kotlin.sequences.FilteringSequence under its minified name.
 */
package e4;

import java.util.Iterator;

public final class d_2 implements Iterator<Object> {
    private final Iterator<Object> iterator;

    public d_2(e_2 sequence) {
        this.iterator = sequence.iterator();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }
}
