/*
 * Stand-in for Compose's State under the invented name some files import.
 */
package O;

public interface State<T> extends androidx.compose.runtime.State<T> {
}
