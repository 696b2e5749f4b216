/*
 * Stand-in for media3's SystemHandlerWrapper under its minified name: a is the Handler, c posts
 * a Runnable on it, b obtains a message holder (D_2).
 */
package B1;

public final class E_2 {
    public final android.os.Handler a;

    public E_2(android.os.Handler a) {
        this.a = a;
    }

    public static D_2 b() {
        return new D_2();
    }

    public boolean c(Runnable runnable) {
        return a.post(runnable);
    }
}
