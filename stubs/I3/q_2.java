/*
 * Stand-in for kotlin.collections.CollectionsKt (the __IterablesKt part) under its minified name.
 */
package I3;

import java.util.List;

import kotlin.collections.CollectionsKt;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class q_2 {
    /** collectionSizeOrDefault */
    public static int t0(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    /** collectionSizeOrDefault, under its own name */
    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    /** flatten */
    public static List u0(Iterable iterables) {
        return CollectionsKt.flatten(iterables);
    }
}
