/*
 * Stand-in for kotlin.collections.CollectionsKt under its own simple name in package I3.
 */
package I3;

import java.util.Comparator;
import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class CollectionsKt {
    public static List sortedWith(Iterable iterable, Comparator comparator) {
        return kotlin.collections.CollectionsKt.sortedWith(iterable, comparator);
    }
}
