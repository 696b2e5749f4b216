/*
 * Stand-in for kotlin.collections.EmptySet under its minified name: the empty read-only set;
 * i is its single value.
 */
package I3;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class y_2 extends AbstractSet implements java.io.Serializable {
    public static final y_2 i = new y_2();

    private y_2() {
    }

    @Override
    public Iterator iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public int size() {
        return 0;
    }
}
