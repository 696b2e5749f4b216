/*
 * Stand-in for the Android desugar library's j$.util.Map$_EL: calls of java.util.Map's default
 * methods on any map, handed on to the map.
 */
package j$.util;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class Map$_EL {
    public static Object putIfAbsent(java.util.Map map, Object key, Object value) {
        return map.putIfAbsent(key, value);
    }
}
