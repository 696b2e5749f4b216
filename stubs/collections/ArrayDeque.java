/*
 * Stand-in for kotlin.collections.ArrayDeque under an invented name: a list over a real
 * kotlin ArrayDeque; k is its size, as the compiled code reads the field.
 */
package collections;

import java.util.AbstractList;
import java.util.RandomAccess;

public class ArrayDeque extends AbstractList<Object> implements RandomAccess {
    private final kotlin.collections.ArrayDeque<Object> deque = new kotlin.collections.ArrayDeque<>();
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
