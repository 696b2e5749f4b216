/*
 * Stand-in for the DisposableEffect result that a lifecycle observer effect returns (under its
 * minified name): disposing removes the observer from the lifecycle it was added to.
 */
package A0;

public class a0_2 implements O.G_2 {
    public final androidx.lifecycle.w_2 lifecycle;
    public final Object observer;

    public a0_2(androidx.lifecycle.w_2 lifecycle, int kind, Object observer) {
        this.lifecycle = lifecycle;
        this.observer = observer;
    }

    @Override
    public void a() {
        lifecycle.b(observer);
    }
}
