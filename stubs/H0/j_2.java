/*
 * Stand-in for SemanticsConfiguration / SemanticsPropertyReceiver under its minified name: the
 * properties and actions a semantics block sets (e(key, value)); i holds them by key.
 */
package H0;

import java.util.LinkedHashMap;

public class j_2 {
    public final Props i = new Props();

    /** set(key, value) */
    public void e(Object key, Object value) {
        i.map.put(key, value);
    }

    /** The values by key; g(key) reads one. */
    public static final class Props {
        public final LinkedHashMap<Object, Object> map = new LinkedHashMap<>();

        public Object g(Object key) {
            return map.get(key);
        }
    }
}
