/*
 * Stand-in for kotlin.collections.AbstractList.SubList under the name the persistent list code
 * uses: a read-only view of list between from (inclusive) and to (exclusive).
 */
package R;

import java.util.AbstractList;
import java.util.List;

public class SubList extends AbstractList<Object> {
    private final List<?> list;
    private final int from;
    private final int size;

    public SubList(List<?> list, int from, int to) {
        if (from < 0 || to > list.size() || from > to) {
            throw new IndexOutOfBoundsException("fromIndex: " + from + ", toIndex: " + to + ", size: " + list.size());
        }
        this.list = list;
        this.from = from;
        this.size = to - from;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
        return list.get(from + index);
    }

    @Override
    public int size() {
        return size;
    }
}
