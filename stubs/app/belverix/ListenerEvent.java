/*
 * Stand-in for androidx.activity.OnBackPressedDispatcher under the name the activity code uses:
 * the fallback runs when no callback takes Back; state holds the platform back dispatcher once
 * the activity is created, and pending the invoker waiting for it.
 */
package app.belverix;

public class ListenerEvent {
    public final Runnable fallback;
    public Object state;
    public Object pending;

    public ListenerEvent(Runnable fallback) {
        this.fallback = fallback;
    }

    /** Registers the pending invoker with the platform dispatcher (nothing to do here). */
    public void dispatch(Object invoker) {
        pending = invoker;
    }
}
