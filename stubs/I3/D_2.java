/*
 * Stand-in for the group values list of a kotlin.text.MatchResult under its minified name: a
 * read-only view of the real list.
 */
package I3;

import java.util.AbstractList;
import java.util.List;

public class D_2 extends AbstractList<Object> {
    private final List<?> list;

    public D_2(List<?> list) {
        this.list = list;
    }

    @Override
    public Object get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }
}
