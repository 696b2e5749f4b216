/*
 * Stand-in for SemanticsConfiguration / SemanticsPropertyReceiver under its minified name: the
 * properties and actions a semantics block sets (e(key, value)); i holds them by key.
 */
package H0;

public class j_2 {
    public final Props i = new Props();

    /** set(key, value) */
    public void e(Object key, Object value) {
        i.map.put(key, value);
    }

    /** The values by key; g(key) reads one, c(key) tells whether one is set. */
    public static final class Props extends j.F_2 {
    }
}
