/*
 * Abstract base of immutable lists whose change operations return new lists instead of modifying
 * the receiver; subclasses supply storage, indexing and those operations, while the read methods
 * here build on indexOf and listIterator.
 */
package app.collect;

import I3.f_2;
import R.SubList;
import Y3.a_2;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class PersistentList extends f_2 implements List, Collection, a_2 {

    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    /**
     * An empty argument returns true without iterating; otherwise each element costs one indexOf
     * scan, and the first miss returns false.
     */
    public final boolean containsAll(Collection collection) {
        Iterable iterable = (Iterable) collection;
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            for (Object obj : iterable) {
                if (!contains(obj)) {
                    return false;
                }
            }
        }
        return true;
    }

    public abstract PersistentList insert(int i, Object obj);

    public abstract PersistentList append(Object obj);

    /**
     * Default bulk append fills a builder seeded from this list and returns what it builds;
     * subclasses may override it with a cheaper path.
     */
    public PersistentList appendAll(Collection collection) {
        PersistentListBuilder builder = builder();
        builder.addAll(collection);
        return builder.build();
    }

    public abstract PersistentListBuilder builder();

    public abstract PersistentList filter(ContainsPredicate containsPredicate);

    public final Iterator iterator() {
        return listIterator(0);
    }

    public abstract PersistentList removeAt(int i);

    public final ListIterator listIterator() {
        return listIterator(0);
    }

    public abstract PersistentList setAt(int i, Object obj);

    public final List subList(int i, int i2) {
        return new SubList(this, i, i2);
    }

    public PersistentList() {
        super(0);
    }
}
