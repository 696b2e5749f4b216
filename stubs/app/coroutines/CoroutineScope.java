/*
 * Stand-in for kotlinx.coroutines.CoroutineScope under an invented name: the real interface.
 * Every scope stand-in is an h4.x_2, which extends this one.
 */
package app.coroutines;

public interface CoroutineScope extends kotlinx.coroutines.CoroutineScope {
}
