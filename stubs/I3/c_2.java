/*
 * Stand-in for kotlin.collections.AbstractList.IteratorImpl under its minified name: an iterator
 * over a list (the compiled code walks enum entries with it).
 */
package I3;

import java.util.Iterator;
import java.util.List;

public class c_2 implements Iterator<Object> {
    private final Iterator<?> iterator;

    public c_2(List<?> list) {
        this.iterator = list.iterator();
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
