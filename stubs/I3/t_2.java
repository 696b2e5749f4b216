/*
 * Stand-in for kotlin.collections.CollectionsKt (the __MutableCollectionsJVMKt part) under its
 * minified name.
 */
package I3;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class t_2 {
    /** sort */
    public static void v0(List list) {
        CollectionsKt.sort(list);
    }

    /** sortWith */
    public static void w0(List list, Comparator comparator) {
        CollectionsKt.sortWith(list, comparator);
    }
}
