/*
 * Stand-in for Compose's PressGestureScopeImpl under its minified name, built on a pointer scope.
 * The View stand-in delivers a press as a whole click, so by the time the code asks, the pointer
 * is already up: f (tryAwaitRelease) answers true, released.
 */
package q;

public final class Y_2 {
    public final t0.v_2 a;

    public Y_2(t0.v_2 pointerScope) {
        this.a = pointerScope;
    }

    /** tryAwaitRelease: true when the press ended in a release. */
    public boolean f() {
        return true;
    }
}
