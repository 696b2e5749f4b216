/*
 * Stand-in for androidx.lifecycle.Lifecycle under its minified name: a(observer) adds an observer
 * of the minified kind (s_2), b(observer) removes it, d is the current state.
 */
package androidx.lifecycle;

public abstract class w_2 {
    /** currentState, as the minified code reads it */
    public o_2 d = o_2.INITIALIZED;

    /** addObserver */
    public abstract void a(Object observer);

    /** removeObserver */
    public abstract void b(Object observer);
}
