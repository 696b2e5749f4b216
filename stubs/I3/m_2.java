/*
 * Stand-in for kotlin.collections.ArrayDeque under its minified name: a list over a real
 * kotlin ArrayDeque; k is its size, as the compiled code reads the field.
 */
package I3;

import java.util.AbstractList;
import java.util.RandomAccess;

import kotlin.collections.ArrayDeque;

public final class m_2 extends AbstractList<Object> implements RandomAccess {
    private final ArrayDeque<Object> deque = new ArrayDeque<>();
    /** size */
    public int k;

    @Override
    public Object get(int index) {
        return deque.get(index);
    }

    @Override
    public Object set(int index, Object element) {
        return deque.set(index, element);
    }

    @Override
    public void add(int index, Object element) {
        deque.add(index, element);
        k = deque.size();
    }

    @Override
    public Object remove(int index) {
        Object removed = deque.remove(index);
        k = deque.size();
        return removed;
    }

    @Override
    public int size() {
        return deque.size();
    }

    public Object first() {
        return deque.first();
    }

    public void addLast(Object element) {
        deque.addLast(element);
        k = deque.size();
    }

    public Object removeFirst() {
        Object removed = deque.removeFirst();
        k = deque.size();
        return removed;
    }
}
