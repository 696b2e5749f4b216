/*
 * Stand-in for Compose's MutableState under the invented name some files import.
 */
package O;

public interface MutableState<T> extends androidx.compose.runtime.MutableState<T>, State<T> {
}
