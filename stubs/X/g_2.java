/*
 * Stand-in for Compose's SaveableStateRegistry under its minified name: d is canBeSaved, whether
 * a value can go into the saved state.
 */
package X;

public interface g_2 {
    boolean d(Object value);
}
