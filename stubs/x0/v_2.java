/*
 * Stand-in for Compose's LayoutCoordinates under its minified name: the View's size and position
 * (and, under its own member names, app.layout.TransformSource).
 */
package x0;

import android.view.View;

public class v_2 extends app.layout.TransformSource {
    public final View view;

    public v_2(View view) {
        this.view = view;
    }

    /** isAttached */
    public boolean y() {
        return view.isAttachedToWindow();
    }

    /** size as packed IntSize */
    public long h() {
        return ((long) view.getWidth() << 32) | ((long) view.getHeight() & 0xFFFFFFFFL);
    }

    private long[] origin() {
        int[] loc = new int[2];
        view.getLocationInWindow(loc);
        return new long[] {loc[0], loc[1]};
    }

    /** localToWindow / localToRoot: an Offset (packed floats) in window coordinates */
    public long J(long local) {
        long[] o = origin();
        float x = Float.intBitsToFloat((int) (local >> 32)) + o[0];
        float y = Float.intBitsToFloat((int) local) + o[1];
        return ((long) Float.floatToRawIntBits(x) << 32) | ((long) Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    public long g(long local) {
        return J(local);
    }

    /** localPositionOf(source, offset) */
    public long l(v_2 source, long offset) {
        long[] a = origin();
        long[] b = source.origin();
        float x = Float.intBitsToFloat((int) (offset >> 32)) + b[0] - a[0];
        float y = Float.intBitsToFloat((int) offset) + b[1] - a[1];
        return ((long) Float.floatToRawIntBits(x) << 32) | ((long) Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    /** localBoundingBoxOf(source, clip) */
    public g0.c_2 n(v_2 source, boolean clip) {
        long o = l(source, 0L);
        float x = Float.intBitsToFloat((int) (o >> 32));
        float y = Float.intBitsToFloat((int) o);
        return new g0.c_2(x, y, x + source.view.getWidth(), y + source.view.getHeight());
    }

    /** transformToScreen (identity here) */
    public void D(float[] matrix) {
    }

    @Override
    public long localToRoot(long local) {
        return J(local);
    }

    @Override
    public long getSize() {
        return h();
    }

    /** The coordinates of the parent View, null at the root of the content. */
    @Override
    public app.layout.TransformSource getParentCoordinates() {
        return view.getParent() instanceof View ? new v_2((View) view.getParent()) : null;
    }

    /** The bounds in window coordinates. */
    public g0.c_2 boundsInWindow() {
        long[] o = origin();
        return new g0.c_2(o[0], o[1], o[0] + view.getWidth(), o[1] + view.getHeight());
    }
}
