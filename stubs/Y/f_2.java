/*
 * Stand-in for Compose's Snapshot under its minified name (the shape the project's snapshot
 * helpers use; the UI stand-in itself runs on the real runtime's snapshots): j enters it and
 * returns the snapshot that was current, q restores that one, c disposes, u takes a nested
 * snapshot with a read observer, e is the read observer.
 */
package Y;

public abstract class f_2 {
    static final ThreadLocal<f_2> current = new ThreadLocal<>();

    public f_2 j() {
        f_2 previous = current.get();
        current.set(this);
        return previous;
    }

    public static void q(f_2 previous) {
        current.set(previous);
    }

    public void c() {
    }

    public f_2 u(W3.c_2 readObserver) {
        return new B_2(this, readObserver);
    }

    public W3.c_2 e() {
        return null;
    }
}
