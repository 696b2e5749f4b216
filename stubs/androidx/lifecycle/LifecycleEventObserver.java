/*
 * Stand-in for androidx.lifecycle.LifecycleEventObserver.
 */
package androidx.lifecycle;

/**
 * Unlike androidx.lifecycle, this does not extend LifecycleObserver.
 */
public interface LifecycleEventObserver {
    void onStateChanged(LifecycleOwner source, Lifecycle.Event event);
}
