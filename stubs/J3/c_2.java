/*
 * Stand-in for kotlin.collections.builders.ListBuilder under its minified name: a list over a
 * real list builder (CollectionsKt.createListBuilder); build() makes it read-only.
 */
package J3;

import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;

import kotlin.collections.CollectionsKt;

public class c_2 extends AbstractList<Object> implements RandomAccess {
    private List<Object> list = CollectionsKt.createListBuilder();

    @Override
    public Object get(int index) {
        return list.get(index);
    }

    @Override
    public Object set(int index, Object element) {
        return list.set(index, element);
    }

    @Override
    public void add(int index, Object element) {
        list.add(index, element);
    }

    @Override
    public Object remove(int index) {
        return list.remove(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    /** build */
    public c_2 build() {
        list = CollectionsKt.build(list);
        return this;
    }
}
