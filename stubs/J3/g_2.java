/*
 * Stand-in for kotlin.collections.builders.MapBuilder under its minified name: the backing map
 * of a J3.j_2 set builder.
 */
package J3;

import java.util.LinkedHashMap;

public final class g_2 extends LinkedHashMap<Object, Object> {
    /** size, as of the last b() */
    public int q;

    /** build */
    public g_2 b() {
        q = size();
        return this;
    }
}
