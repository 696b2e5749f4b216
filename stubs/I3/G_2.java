/*
 * Stand-in for kotlin.collections.SetsKt under its minified name: the set helpers the compiled
 * code calls, each handing on to the real function (whose results are LinkedHashSets).
 */
package I3;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.SetsKt;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class G_2 {
    /** minus(set, element) */
    public static LinkedHashSet R(Set set, Object element) {
        return (LinkedHashSet) SetsKt.minus(set, element);
    }

    /** minus(set, elements) */
    public static Set S(Set set, Iterable elements) {
        return SetsKt.minus(set, elements);
    }

    /** plus(set, elements) */
    public static LinkedHashSet T(Set set, Iterable elements) {
        return (LinkedHashSet) SetsKt.plus(set, elements);
    }

    /** plus(set, element) */
    public static LinkedHashSet U(Set set, Object element) {
        return (LinkedHashSet) SetsKt.plus(set, element);
    }

    /** setOf(vararg elements) */
    public static Set V(Object... elements) {
        return SetsKt.setOf(elements);
    }
}
