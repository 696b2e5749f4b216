/*
 * Stand-in for a minified class that R8 filled with small functions: stringResource (m0, n0),
 * Kotlin collection helpers (listOf, lastIndex, compareValues), lazy (L) and composer group
 * closers.
 */
package i3;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class r {
    /** stringResource(id) */
    public static String m0(int id, O.Composer composer) {
        return composer.context.getString(id);
    }

    public static String m0(Integer id, O.Composer composer) {
        return composer.context.getString(id);
    }

    /** stringResource(id, formatArgs) */
    public static String n0(int id, Object[] args, O.Composer composer) {
        return composer.context.getString(id, args);
    }

    /**
     * isSelectionHandleInVisibleBound(manager, isStartHandle): the handle's point lies inside the
     * field's attached coordinates.
     */
    public static boolean G(N.Y_2 manager, boolean isStart) {
        app.background.SessionSnapshot state = manager.d;
        x0.v_2 coordinates = state != null ? state.attachedCoordinates() : null;
        if (coordinates == null) {
            return false;
        }
        long point = manager.k(isStart);
        float x = Float.intBitsToFloat((int) (point >> 32));
        float y = Float.intBitsToFloat((int) point);
        long size = coordinates.h();
        return x >= 0 && y >= 0 && x <= (int) (size >> 32) && y <= (int) size;
    }

    /** listOf(element) */
    public static <T> List<T> M(T element) {
        return Collections.singletonList(element);
    }

    /** listOf(elements) */
    @SafeVarargs
    public static <T> List<T> N(T... elements) {
        return Arrays.asList(elements);
    }

    /** listOfNotNull / mutableListOf(elements) */
    @SafeVarargs
    public static <T> java.util.ArrayList<T> V(T... elements) {
        return new java.util.ArrayList<>(Arrays.asList(elements));
    }

    /** lastIndex */
    public static int C(List<?> list) {
        return list.size() - 1;
    }

    /** compareValues */
    public static int p(int a, int b) {
        return Integer.compare(a, b);
    }

    public static int p(long a, long b) {
        return Long.compare(a, b);
    }

    /** maxOf of two Dp */
    public static Comparable S(Comparable a, Comparable b) {
        return a.compareTo(b) >= 0 ? a : b;
    }

    /** minOf of two Dp */
    public static Comparable T(Comparable a, Comparable b) {
        return a.compareTo(b) <= 0 ? a : b;
    }

    /** endReplaceGroup outlined */
    public static void p0() {
    }

    /** endRestartGroup outlined */
    public static void q0() {
    }

    /** buildList: a new list builder */
    public static J3.c_2 r() {
        return new J3.c_2();
    }

    /** build: the built list */
    public static J3.c_2 k(J3.c_2 builder) {
        return builder;
    }

    /** indices */
    public static c4.e_2 B(java.util.Collection<?> c) {
        return new c4.e_2(0, c.size() - 1, 1);
    }

    /** CoroutineContext.plus */
    public static kotlin.coroutines.CoroutineContext e0(Object a, Object b) {
        return ((kotlin.coroutines.CoroutineContext) a).plus((kotlin.coroutines.CoroutineContext) b);
    }

    /** compareBy(vararg selectors) */
    @SafeVarargs
    public static <T> java.util.Comparator<T> compareBy(kotlin.jvm.functions.Function1<? super T, ? extends Comparable<?>>... selectors) {
        return kotlin.comparisons.ComparisonsKt.compareBy(selectors);
    }

    /** lazy(initializer), synchronized: the initializer (a Function0) runs once, on first read. */
    public static H3.k_2 L(Object initializer) {
        return new H3.k_2(kotlin.LazyKt.lazy(() -> initializer instanceof W3.a_2
                ? ((W3.a_2) initializer).b() : ((kotlin.jvm.functions.Function0<?>) initializer).invoke()));
    }
}
