/*
 * A lifecycle observer that runs onEvent each time the lifecycle reaches one event, named by its
 * ordinal in kind (1 ON_START, 2 ON_RESUME, ...); ProtectionRepository registers it for a screen
 * and removes it again through DisposeAction when the screen leaves.
 */
package app.lifecycle;

public final class LifecycleCallback implements androidx.lifecycle.s_2 {
    public final W3.a_2 onEvent;
    public final int kind;

    public LifecycleCallback(W3.a_2 onEvent, int kind) {
        this.onEvent = onEvent;
        this.kind = kind;
    }

    @Override
    public final void d(androidx.lifecycle.u_2 owner, androidx.lifecycle.n_2 event) {
        if (event.ordinal() == kind) {
            onEvent.b();
        }
    }
}
