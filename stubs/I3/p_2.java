/*
 * Stand-in for kotlin.collections.CollectionsKt (the ___CollectionsKt part) under its minified
 * name: the collection helpers the compiled code calls, each handing on to the real function.
 * Where a caller reads an ArrayList, the real function's result (an ArrayList) is cast.
 */
package I3;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class p_2 {
    /** asSequence */
    public static o_2 y0(Iterable iterable) {
        return new o_2(CollectionsKt.asSequence(iterable));
    }

    /** chunked */
    public static ArrayList z0(Iterable iterable, int size) {
        return (ArrayList) CollectionsKt.chunked(iterable, size);
    }

    /** contains */
    public static boolean A0(Iterable iterable, Object element) {
        return CollectionsKt.contains(iterable, element);
    }

    /** distinct */
    public static List B0(Iterable iterable) {
        return CollectionsKt.distinct(iterable);
    }

    /** drop(iterable, n) */
    public static List C0(int n, Iterable iterable) {
        return CollectionsKt.drop(iterable, n);
    }

    /** first(Iterable) */
    public static Object E0(Iterable iterable) {
        return CollectionsKt.first(iterable);
    }

    /** first(List) */
    public static Object F0(List list) {
        return CollectionsKt.first(list);
    }

    /** firstOrNull(Iterable) */
    public static Object G0(Iterable iterable) {
        return CollectionsKt.firstOrNull(iterable);
    }

    /** firstOrNull(List) */
    public static Object H0(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    /** getOrNull(list, index) */
    public static Object I0(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }

    /** intersect */
    public static Set J0(Iterable first, Iterable second) {
        return CollectionsKt.intersect(first, second);
    }

    /**
     * joinToString with Kotlin's default-argument mask: bit 0 separator, 1 prefix, 2 postfix,
     * 5 transform.
     */
    public static String M0(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Object transform, int mask) {
        return kbridge.Collections.joinToString(iterable, separator, prefix, postfix, transform, mask);
    }

    /** last(List) */
    public static Object N0(List list) {
        return CollectionsKt.last(list);
    }

    /** lastOrNull(List) */
    public static Object O0(List list) {
        return CollectionsKt.lastOrNull(list);
    }

    /** maxOrNull */
    public static Comparable P0(Iterable iterable) {
        return CollectionsKt.maxOrNull((Iterable<Comparable>) iterable);
    }

    /** minOrNull */
    public static Comparable Q0(Iterable iterable) {
        return CollectionsKt.minOrNull((Iterable<Comparable>) iterable);
    }

    /** minus(iterable, element) */
    public static ArrayList R0(Iterable iterable, Object element) {
        return (ArrayList) CollectionsKt.minus(iterable, element);
    }

    /** plus(collection, elements) */
    public static ArrayList S0(Collection collection, Iterable elements) {
        return (ArrayList) CollectionsKt.plus(collection, elements);
    }

    /** plus(collection, element) */
    public static ArrayList T0(Collection collection, Object element) {
        return (ArrayList) CollectionsKt.plus(collection, element);
    }

    /** single(List) */
    public static Object W0(List list) {
        return CollectionsKt.single(list);
    }

    /** singleOrNull(List) */
    public static Object X0(List list) {
        return CollectionsKt.singleOrNull(list);
    }

    /** sorted */
    public static List Y0(Iterable iterable) {
        return CollectionsKt.sorted(iterable);
    }

    /** sortedWith */
    public static List Z0(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    /** take */
    public static List a1(Iterable iterable, int n) {
        return CollectionsKt.take(iterable, n);
    }

    /** takeLast(list, n) */
    public static List b1(int n, List list) {
        return CollectionsKt.takeLast(list, n);
    }

    /** toList */
    public static List e1(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    /** toMutableList */
    public static ArrayList f1(Collection collection) {
        return (ArrayList) CollectionsKt.toMutableList(collection);
    }

    /** toMutableList(Iterable) */
    public static List g1(Iterable iterable) {
        return CollectionsKt.toMutableList(iterable);
    }

    /** toSet */
    public static Set i1(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }

    /** zipWithNext, the pairs as H3.g_2 */
    public static List j1(Iterable iterable) {
        List<kotlin.Pair> pairs = CollectionsKt.zipWithNext(iterable);
        // Unlike Kotlin's zipWithNext, which returns kotlin.Pair values, this stub copies each
        // adjacent pair into an H3.g_2 (i first, j second), so callers get H3.g_2 elements. For
        // example, [a, b, c] gives (a, b) and (b, c). With fewer than two elements the list is
        // empty, as in Kotlin.
        return CollectionsKt.map(pairs, pair -> new H3.g_2(pair.getFirst(), pair.getSecond()));
    }
}
