/*
 * Stand-in for androidx.collection's LruCache under its minified name: a (get), b (put) and
 * c (remove); past the maximum size the least recently used entry goes.
 */
package j;

import java.util.LinkedHashMap;
import java.util.Map;

public class r {
    private final int maxSize;
    private final LinkedHashMap<Object, Object> map;

    public r(int maxSize) {
        this.maxSize = maxSize;
        this.map = new LinkedHashMap<Object, Object>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
                return size() > r.this.maxSize;
            }
        };
    }

    public synchronized Object a(Object key) {
        return map.get(key);
    }

    public synchronized Object b(Object key, Object value) {
        return map.put(key, value);
    }

    public synchronized Object c(Object key) {
        return map.remove(key);
    }
}
