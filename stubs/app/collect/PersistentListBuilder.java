/*
 * Stand-in for kotlinx.collections.immutable's PersistentVectorBuilder under the name the
 * persistent list code uses: a mutable list seeded from a persistent list, whose build gives a
 * new persistent list of its elements.
 */
package app.collect;

import java.util.AbstractList;
import java.util.ArrayList;

public final class PersistentListBuilder extends AbstractList<Object> {
    private final ArrayList<Object> elements = new ArrayList<>();

    public PersistentListBuilder(PersistentList vector, Object[] root, Object[] tail, int rootShift) {
        elements.addAll(vector);
    }

    @Override
    public Object get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public Object set(int index, Object element) {
        return elements.set(index, element);
    }

    @Override
    public void add(int index, Object element) {
        elements.add(index, element);
    }

    @Override
    public Object remove(int index) {
        return elements.remove(index);
    }

    /** build */
    public PersistentList build() {
        return PersistentVectorTail.of(elements.toArray());
    }
}
