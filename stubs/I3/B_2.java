/*
 * Stand-in for kotlin.collections.MapsKt under its minified name: the map helpers the compiled
 * code calls, each handing on to the real function (pairs are H3.g_2, turned into kotlin.Pair).
 */
package I3;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class B_2 {
    private static Pair pair(H3.g_2 pair) {
        return new Pair(pair.i, pair.j);
    }

    private static Pair[] pairs(H3.g_2[] pairs) {
        Pair[] result = new Pair[pairs.length];
        for (int index = 0; index < pairs.length; index++) {
            result[index] = pair(pairs[index]);
        }
        return result;
    }

    /** linkedMapOf */
    public static LinkedHashMap g0(H3.g_2... pairs) {
        return MapsKt.linkedMapOf(pairs(pairs));
    }

    /** mapCapacity */
    public static int h0(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    /** mapOf(pair) */
    public static Map i0(H3.g_2 pair) {
        return MapsKt.mapOf(pair(pair));
    }

    /** mapOf(vararg pairs) */
    public static Map j0(H3.g_2... pairs) {
        return MapsKt.mapOf(pairs(pairs));
    }

    /** minus(map, key) */
    public static Map k0(Object key, Map map) {
        return MapsKt.minus(map, key);
    }

    /** optimizeReadOnlyMap */
    public static Map l0(Map map) {
        return MapsKt.optimizeReadOnlyMap(map);
    }

    /** plus(map, pair) */
    public static Map m0(Map map, H3.g_2 pair) {
        return MapsKt.plus(map, pair(pair));
    }

    /** toMap(pairs) */
    public static Map o0(Iterable pairs) {
        return MapsKt.toMap(CollectionsKt.map(pairs, pair -> pair((H3.g_2) pair)));
    }
}
