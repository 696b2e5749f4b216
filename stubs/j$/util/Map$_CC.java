/*
 * Stand-in for the Android desugar library's j$.util.Map$_CC: java.util.Map's default methods as
 * static calls for a map that overrides them. Each runs java.util.Map's own default over a view
 * of the map that hands the basic calls on to it (so the override is not re-entered).
 */
package j$.util;

import java.util.AbstractMap;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * Each call wraps the map in a fresh View and runs java.util.Map's default body there, so that
 * body reaches only the map's get, containsKey, put, remove and entrySet, never the map's own
 * override of the method being called.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class Map$_CC {
    /** java.util.Map's defaults over the basic operations of another map. */
    private static final class View extends AbstractMap {
        private final java.util.Map map;

        View(java.util.Map map) {
            this.map = map;
        }

        @Override
        public Set entrySet() {
            return map.entrySet();
        }

        @Override
        public Object get(Object key) {
            return map.get(key);
        }

        @Override
        public boolean containsKey(Object key) {
            return map.containsKey(key);
        }

        @Override
        public Object put(Object key, Object value) {
            return map.put(key, value);
        }

        @Override
        public Object remove(Object key) {
            return map.remove(key);
        }
    }

    public static Object $default$compute(java.util.Map map, Object key, BiFunction function) {
        return new View(map).compute(key, function);
    }

    public static Object $default$computeIfAbsent(java.util.Map map, Object key, Function function) {
        return new View(map).computeIfAbsent(key, function);
    }

    public static Object $default$computeIfPresent(java.util.Map map, Object key, BiFunction function) {
        return new View(map).computeIfPresent(key, function);
    }

    public static void $default$forEach(java.util.Map map, BiConsumer action) {
        new View(map).forEach(action);
    }

    public static Object $default$getOrDefault(java.util.Map map, Object key, Object defaultValue) {
        return new View(map).getOrDefault(key, defaultValue);
    }

    public static Object $default$merge(java.util.Map map, Object key, Object value, BiFunction function) {
        return new View(map).merge(key, value, function);
    }

    public static Object $default$putIfAbsent(java.util.Map map, Object key, Object value) {
        return new View(map).putIfAbsent(key, value);
    }

    public static boolean $default$remove(java.util.Map map, Object key, Object value) {
        return new View(map).remove(key, value);
    }

    public static Object $default$replace(java.util.Map map, Object key, Object value) {
        return new View(map).replace(key, value);
    }

    public static boolean $default$replace(java.util.Map map, Object key, Object oldValue, Object newValue) {
        return new View(map).replace(key, oldValue, newValue);
    }

    public static void $default$replaceAll(java.util.Map map, BiFunction function) {
        new View(map).replaceAll(function);
    }
}
