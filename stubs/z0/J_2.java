/*
 * Stand-in for the content draw scope (LayoutNodeDrawScope) under its minified name: a DrawScope
 * over the View's Canvas after its content; drawContent (a) is a no-op since Android has drawn it.
 */
package z0;

public class J_2 extends j0.d_2 implements ContentDrawScope {
    public J_2(android.graphics.Canvas canvas, float width, float height, float density) {
        super(canvas, width, height, density);
    }

    /** drawContent */
    public void a() {
    }
}
