/*
 * Stand-in for LifecycleOwner under its minified name: g() is its Lifecycle.
 */
package androidx.lifecycle;

public interface u_2 {
    w_2 g();
}
