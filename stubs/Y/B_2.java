/*
 * Stand-in for Compose's TransparentObserverSnapshot under its minified name: h is the read
 * observer, i the thread that made it.
 */
package Y;

public final class B_2 extends f_2 {
    public W3.c_2 h;
    public final long i = Thread.currentThread().getId();

    public B_2(f_2 parent, W3.c_2 readObserver) {
        this.h = readObserver;
    }

    @Override
    public W3.c_2 e() {
        return h;
    }
}
