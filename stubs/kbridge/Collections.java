/*
 * Stand-in for kotlin.collections' helpers (CollectionsKt, SetsKt, MapsKt, ArraysKt) under the real member
 * names that the invented-name collection classes (ListUtils, CollectionUtils, ArrayUtils ...)
 * give them, with the arguments in the order their callers pass. Those classes extend this one;
 * each member hands on to the real function.
 */
package kbridge;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;

/**
 * Static pass-throughs over raw types to Kotlin's collection functions. The only reshaping is
 * argument order (limit, getOrNull and mapGet take the count, index or key first), the pair
 * conversion in mapOf, and the mask decoding in joinToString.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class Collections {
    public static List listOf(Object... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static List listOfNotNull(Object... elements) {
        return CollectionsKt.listOfNotNull(elements);
    }

    public static List asList(Object[] elements) {
        return ArraysKt.asList(elements);
    }

    public static Set setOf(Object... elements) {
        return SetsKt.setOf(elements);
    }

    public static ArrayList plus(Collection collection, Object element) {
        return (ArrayList) CollectionsKt.plus(collection, element);
    }

    public static ArrayList plus(Collection collection, Iterable elements) {
        return (ArrayList) CollectionsKt.plus(collection, elements);
    }

    public static java.util.LinkedHashSet plus(Set set, Iterable elements) {
        return (java.util.LinkedHashSet) SetsKt.plus(set, elements);
    }

    public static Map mapOf(H3.g_2 pair) {
        return MapsKt.mapOf(new kotlin.Pair(pair.i, pair.j));
    }

    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static Comparable minOrNull(Iterable iterable) {
        return CollectionsKt.minOrNull((Iterable<Comparable>) iterable);
    }

    /** takeLast(list, n) */
    public static List limit(int n, List list) {
        return CollectionsKt.takeLast(list, n);
    }

    public static Object first(List list) {
        return CollectionsKt.first(list);
    }

    public static Object firstOrNull(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static Object getOrNull(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static List sorted(Iterable iterable) {
        return CollectionsKt.sorted(iterable);
    }

    public static List sortedWith(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    public static List distinct(Iterable iterable) {
        return CollectionsKt.distinct(iterable);
    }

    public static List toList(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static List toList(Object[] array) {
        return ArraysKt.toList(array);
    }

    public static Set toSet(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }

    public static Set toMutableSet(Iterable iterable) {
        return CollectionsKt.toMutableSet(iterable);
    }

    public static Set union(Iterable first, Iterable second) {
        return CollectionsKt.union(first, second);
    }

    public static Set subtract(Iterable first, Iterable second) {
        return CollectionsKt.subtract(first, second);
    }

    public static List chunked(Iterable iterable, int size) {
        return CollectionsKt.chunked(iterable, size);
    }

    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    /** getValue(map, key) */
    public static Object mapGet(Object key, Map map) {
        return MapsKt.getValue(map, key);
    }

    /**
     * joinToString with Kotlin's default-argument mask: bit 0 separator, 1 prefix, 2 postfix,
     * 5 transform.
     */
    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Object transform, int mask) {
        // Limit and truncated are fixed at -1 and "...", so this form never truncates. Kotlin's
        // default-argument form would apply a limit the caller passed. Mask 32, for example, keeps
        // the given separator, prefix and postfix and drops only the transform.
        return CollectionsKt.joinToString(iterable, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : (Function1) transform);
    }

    public static String joinToString(Iterable iterable) {
        return CollectionsKt.joinToString(iterable, ", ", "", "", -1, "...", null);
    }

    /** joinToString(array, separator = "", transform) */
    public static String joinToString(byte[] array, Object transform) {
        return kotlin.collections.ArraysKt.joinToString(array, "", "", "", -1, "...", (Function1) transform);
    }
}
