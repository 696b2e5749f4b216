/*
 * Stand-in for kotlinx.collections.immutable's PersistentVector (more than 32 elements) under the
 * name the persistent list code uses. It keeps its elements in one flat array (the root's
 * elements, then the tail's); every change returns a new list and leaves this one as it is.
 */
package app.collect;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.ListIterator;

public final class PersistentVectorTail extends PersistentList {
    private final Object[] elements;

    /** root holds the first elements (a full leaf when shift is 0), tail the rest, size in all. */
    public PersistentVectorTail(Object[] root, Object[] tail, int size, int shift) {
        Object[] flat = new Object[size];
        int fromRoot = Math.min(root.length, size);
        System.arraycopy(root, 0, flat, 0, fromRoot);
        System.arraycopy(tail, 0, flat, fromRoot, size - fromRoot);
        this.elements = flat;
    }

    static PersistentList of(Object[] flat) {
        if (flat.length <= 32) {
            return flat.length == 0 ? SmallPersistentList.EMPTY : new SmallPersistentList(flat);
        }
        return new PersistentVectorTail(flat, new Object[0], flat.length, 0);
    }

    public int a() {
        return elements.length;
    }

    public Object get(int i) {
        if (i < 0 || i >= elements.length) {
            throw new IndexOutOfBoundsException("index: " + i + ", size: " + elements.length);
        }
        return elements[i];
    }

    @Override
    public PersistentList insert(int i, Object obj) {
        ArrayList<Object> copy = new ArrayList<>(Arrays.asList(elements));
        copy.add(i, obj);
        return of(copy.toArray());
    }

    @Override
    public PersistentList append(Object obj) {
        Object[] copy = Arrays.copyOf(elements, elements.length + 1);
        copy[elements.length] = obj;
        return of(copy);
    }

    @Override
    public PersistentListBuilder builder() {
        return new PersistentListBuilder(this, null, elements, 0);
    }

    @Override
    public PersistentList filter(ContainsPredicate predicate) {
        ArrayList<Object> kept = new ArrayList<>();
        for (Object o : elements) {
            if (!(Boolean) predicate.invoke(o)) {
                kept.add(o);
            }
        }
        return kept.size() == elements.length ? this : of(kept.toArray());
    }

    @Override
    public PersistentList removeAt(int i) {
        ArrayList<Object> copy = new ArrayList<>(Arrays.asList(elements));
        copy.remove(i);
        return of(copy.toArray());
    }

    @Override
    public PersistentList setAt(int i, Object obj) {
        Object[] copy = Arrays.copyOf(elements, elements.length);
        copy[i] = obj;
        return new PersistentVectorTail(copy, new Object[0], copy.length, 0);
    }

    public ListIterator listIterator(int i) {
        return new PersistentListIterator(elements, i, elements.length);
    }
}
