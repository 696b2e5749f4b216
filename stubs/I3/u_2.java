/*
 * Stand-in for kotlin.collections.CollectionsKt (the __MutableCollectionsKt part) under its
 * minified name.
 */
package I3;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class u_2 {
    /** addAll(collection, elements) */
    public static boolean x0(Collection collection, Iterable elements) {
        return CollectionsKt.addAll(collection, elements);
    }
}
