/*
 * Stand-in for kotlinx.collections.immutable's persistent list builder under its minified name:
 * add collects, d builds the persistent list.
 */
package S;

import java.util.ArrayList;
import java.util.List;

public final class f_2 {
    private final ArrayList<Object> items;

    public f_2(List<Object> start) {
        this.items = new ArrayList<>(start);
    }

    public boolean add(Object item) {
        return items.add(item);
    }

    public i_2 d() {
        return new i_2(items);
    }
}
