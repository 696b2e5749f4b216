/*
 * Small shared list and ordering helpers: a one-element mutable list (M), an ordering by several
 * keys in turn (o), and comparison of two nullable values (p).
 */
package app.drag.child;

import java.util.ArrayList;
import java.util.Comparator;

public final class r {
    private r() {
    }

    public static ArrayList M(Object element) {
        ArrayList list = new ArrayList(1);
        list.add(element);
        return list;
    }

    /** Compares by the first selector (a Function1) whose values differ. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Comparator o(Object... selectors) {
        return (a, b) -> {
            for (Object selector : selectors) {
                int c = p((Comparable) apply(selector, a), (Comparable) apply(selector, b));
                if (c != 0) {
                    return c;
                }
            }
            return 0;
        };
    }

    static Object apply(Object selector, Object value) {
        if (selector instanceof W3.c_2) {
            return ((W3.c_2) selector).a(value);
        }
        return ((kotlin.jvm.functions.Function1<Object, ?>) selector).invoke(value);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static int p(Comparable a, Comparable b) {
        return PolicyHelpers.compareNullable(a, b);
    }
}
