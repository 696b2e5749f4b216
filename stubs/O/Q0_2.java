/*
 * Stand-in for Compose's State under its minified name: the real runtime's State.
 */
package O;

public interface Q0_2<T> extends androidx.compose.runtime.State<T> {
}
