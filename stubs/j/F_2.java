/*
 * Stand-in for the minified map type that Compose keeps semantics properties in: g(key) reads a
 * value, c(key) tells whether one is set.
 */
package j;

import java.util.LinkedHashMap;

public class F_2 {
    public final LinkedHashMap<Object, Object> map = new LinkedHashMap<>();

    public Object g(Object key) {
        return map.get(key);
    }

    /** set(key, value) */
    public void m(Object key, Object value) {
        map.put(key, value);
    }

    public boolean c(Object key) {
        return map.containsKey(key);
    }
}
