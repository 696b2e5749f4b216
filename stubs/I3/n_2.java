/*
 * Stand-in for kotlin.collections.ArraysKt under its minified name: the array helpers the
 * compiled code calls, each handing on to the real function.
 */
package I3;

import java.util.Collection;
import java.util.List;

import kotlin.collections.ArraysKt;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class n_2 {
    /** asList */
    public static List s0(Object[] array) {
        return ArraysKt.asList(array);
    }

    /** copyInto(source, destination, destinationOffset, startIndex, endIndex) */
    public static Object[] w0(int destinationOffset, int startIndex, int endIndex, Object[] source, Object[] destination) {
        return ArraysKt.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }

    /**
     * copyInto with Kotlin's default-argument mask: the compiled call passes destinationOffset
     * and startIndex as defaults (mask 6), so only endIndex counts.
     */
    public static Object[] A0(int destinationOffset, int endIndex, int mask, Object[] source, Object[] destination) {
        return ArraysKt.copyInto(source, destination, (mask & 2) != 0 ? 0 : destinationOffset, 0, endIndex);
    }

    /** copyOfRange */
    public static Object[] C0(Object[] array, int fromIndex, int toIndex) {
        return ArraysKt.copyOfRange(array, fromIndex, toIndex);
    }

    /** filterNotNull */
    public static List F0(Object[] array) {
        return ArraysKt.filterNotNull(array);
    }

    /** getOrNull(array, index) */
    public static Object I0(int index, Object[] array) {
        return ArraysKt.getOrNull(array, index);
    }

    /** indexOf */
    public static int J0(Object[] array, Object element) {
        return ArraysKt.indexOf(array, element);
    }

    /** joinToString(array, separator = "", transform) */
    public static String K0(byte[] array, Object transform) {
        return ArraysKt.joinToString(array, "", "", "", -1, "...", (kotlin.jvm.functions.Function1) transform);
    }

    /** toCollection */
    public static Collection T0(Object[] array, Collection destination) {
        return ArraysKt.toCollection(array, destination);
    }

    /** toList */
    public static List U0(Object[] array) {
        return ArraysKt.toList(array);
    }
}
