/*
 * Stand-in for Compose's TransparentObserverMutableSnapshot under its minified name: r and s are
 * the read and write observers, t the thread that made it.
 */
package Y;

public final class A_2 extends b_2 {
    public W3.c_2 r;
    public W3.c_2 s;
    public final long t = Thread.currentThread().getId();

    public A_2(b_2 parent, W3.c_2 readObserver, W3.c_2 writeObserver, boolean mergeParentObservers, boolean ownsParent) {
        this.r = readObserver;
        this.s = writeObserver;
    }

    @Override
    public W3.c_2 e() {
        return r;
    }
}
