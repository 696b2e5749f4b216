/*
 * Stand-in for DrawContext under its minified name.
 */
package j0;

public class b_2 {
    public final Size j;
    public final h0.c_2 canvasHolder;

    public b_2(d_2 scope) {
        this.j = new Size(scope);
        this.canvasHolder = new h0.c_2();
        this.canvasHolder.a = scope.canvas;
    }

    /** canvas */
    public h0.r w() {
        return canvasHolder;
    }

    public h0.c_2 getCanvas() {
        return canvasHolder;
    }

    /** The draw size holder (C() gives the packed size). */
    public static final class Size {
        private final d_2 scope;

        Size(d_2 scope) {
            this.scope = scope;
        }

        public long C() {
            return scope.d();
        }
    }
}
