/*
 * Stand-in for the Compose runtime's remember-observer holder
 * (androidx.compose.runtime.RememberObserverHolder) under its minified name: the wrapper a
 * remembered RememberObserver is stored in within the slot table; a is the wrapped object.
 */
package O;

public class z0_2 {
    public Object a;
}
