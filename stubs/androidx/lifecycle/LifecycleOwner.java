/*
 * Stand-in for androidx.lifecycle.LifecycleOwner; it is also the minified owner type (u_2).
 */
package androidx.lifecycle;

public interface LifecycleOwner extends u_2 {
    Lifecycle getLifecycle();

    @Override
    default w_2 g() {
        return getLifecycle();
    }
}
