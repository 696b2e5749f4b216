/*
 * Stand-in for kotlinx.coroutines.CoroutineScope under an invented name; every scope stand-in is
 * an h4.x_2, which extends this one.
 */
package h4;

public interface CoroutineScope extends kotlinx.coroutines.CoroutineScope {
}
