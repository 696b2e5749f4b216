/*
 * Stand-in for GraphicsLayerScope under its minified name: the values a graphicsLayer block sets,
 * which become the View's alpha, scale, translation and rotation.
 */
package h0;

public class N_2 extends app.graphics.DrawScope {
    public float alpha = 1f;
    public float scaleX = 1f;
    public float scaleY = 1f;
    public float translationX;
    public float translationY;
    public float rotationZ;
    /** scaleX as the code reads it back */
    public float j = 1f;
    public final W0.c_2 A;

    /** size: the layer's width and height in pixels as packed floats (width high) */
    public long z;

    public N_2(float density) {
        super(new W0.c_2(density, 1f));
        this.A = graphicsDensity;
    }

    public void a(float v) {
        alpha = v;
    }

    public void k(float v) {
        scaleX = v;
        j = v;
    }

    public void l(float v) {
        scaleY = v;
    }

    public void j(float v) {
        rotationZ = v;
    }

    public void t(float v) {
        translationX = v;
    }

    /** shadowElevation: the View draws no shadow */
    public void e(float v) {
    }

    public void h(float v) {
    }

    public void i(float v) {
    }

    public void g(int v) {
    }

    public void r(long transformOrigin) {
    }

    public void u(float v) {
        translationY = v;
    }


    public void n(Object shape) {
    }

    public void f(boolean clip) {
    }

    public float c() {
        return A.c();
    }

    @Override
    public void setAlpha(float v) {
        a(v);
    }

    @Override
    public void setTranslationX(float v) {
        t(v);
    }
}
