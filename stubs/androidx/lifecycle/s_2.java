/*
 * Stand-in for LifecycleEventObserver under its minified name: d(owner, event).
 */
package androidx.lifecycle;

public interface s_2 {
    void d(u_2 owner, n_2 event);
}
