/*
 * Stand-in for Compose's Applier under its minified name: the real runtime's Applier.
 */
package O;

public interface c_2<N> extends androidx.compose.runtime.Applier<N> {
}
