/*
 * Stand-in for androidx.activity.OnBackPressedDispatcher under the name the activity code uses:
 * state holds the platform back dispatcher once the activity is created, and pending the invoker
 * waiting for it.
 */
package app.belverix;

public class ListenerEvent {
    public Object state;
    public Object pending;

    public ListenerEvent(Runnable fallback) {
    }

    /** Registers the pending invoker with the platform dispatcher (nothing to do here). */
    public void dispatch(Object invoker) {
        pending = invoker;
    }
}
