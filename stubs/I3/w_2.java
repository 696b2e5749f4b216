/*
 * Stand-in for kotlin.collections.EmptyList under its minified name: the empty read-only list;
 * i is its single value.
 */
package I3;

import java.util.AbstractList;
import java.util.RandomAccess;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class w_2 extends AbstractList implements RandomAccess, java.io.Serializable {
    public static final w_2 i = new w_2();

    private w_2() {
    }

    @Override
    public Object get(int index) {
        return kotlin.collections.CollectionsKt.emptyList().get(index);
    }

    @Override
    public int size() {
        return 0;
    }
}
