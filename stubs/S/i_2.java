/*
 * Stand-in for kotlinx.collections.immutable's persistent list under its minified name: j is the
 * empty list, f a builder that starts from this list.
 */
package S;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class i_2 extends AbstractList<Object> {
    public static final i_2 j = new i_2(Collections.emptyList());
    private final List<Object> items;

    public i_2(List<Object> items) {
        this.items = Collections.unmodifiableList(new ArrayList<>(items));
    }

    public f_2 f() {
        return new f_2(items);
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
