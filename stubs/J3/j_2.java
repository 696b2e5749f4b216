/*
 * Stand-in for kotlin.collections.builders.SetBuilder under its minified name: a set over a real
 * set builder (SetsKt.createSetBuilder); i is its backing map and j the empty builder.
 */
package J3;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

import kotlin.collections.SetsKt;

public final class j_2 extends AbstractSet<Object> {
    public static final j_2 j = new j_2().build();
    public final g_2 i = new g_2();
    private Set<Object> set = SetsKt.createSetBuilder();

    @Override
    public boolean add(Object element) {
        return set.add(element);
    }

    @Override
    public Iterator<Object> iterator() {
        return set.iterator();
    }

    @Override
    public int size() {
        return set.size();
    }

    /** build */
    public j_2 build() {
        set = SetsKt.build(set);
        return this;
    }
}
