/*
 * Stand-in for media3's ContentMetadataMutations under its minified name: the values to set in a
 * key's cache metadata; a(name, value) sets one ("exo_len" is the content length).
 */
package F1;

import java.util.LinkedHashMap;
import java.util.Map;

public final class h_2 {
    public final Map<String, Long> values = new LinkedHashMap<>();

    public h_2 a(String name, long value) {
        values.put(name, value);
        return this;
    }
}
