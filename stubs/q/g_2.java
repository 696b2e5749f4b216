/*
 * Stand-in for Compose foundation's ContentInViewNode under its minified name: the scroll
 * container's side of bring-into-view. z queues the requests, D is the viewport size (IntSize:
 * width high 32 bits, height low 32), B whether it follows the focused child, whose bounds G0
 * gives (A, null when none). H0 says whether bounds are fully in view; F0 is the scroll delta
 * still needed for the innermost request (or the focused child) along the orientation y; j
 * (calculateRectForParent) is where a rectangle stands once scrolled into view.
 */
package q;

public class g_2 {
    public final a_2 z = new a_2();
    public long D;
    public boolean B;
    public g0.c_2 A;
    public V_2 y = V_2.Vertical;

    public g0.c_2 G0() {
        return A;
    }

    public boolean H0(g0.c_2 bounds, long size) {
        return delta(bounds, size, new d_2()) == 0f;
    }

    public static float F0(g_2 node, d_2 spec) {
        Q.e_2 requests = node.z.a;
        g0.c_2 target = null;
        for (int n = requests.k - 1; n >= 0 && target == null; n--) {
            target = (g0.c_2) ((f_2) requests.i[n]).a.b();
        }
        if (target == null) {
            target = node.B ? node.G0() : null;
        }
        return target == null ? 0f : node.delta(target, node.D, spec);
    }

    /** calculateRectForParent: the rectangle where it will stand once scrolled into view. */
    public g0.c_2 j(g0.c_2 localRect) {
        float scroll = delta(localRect, D, new d_2());
        return y == V_2.Vertical ? localRect.translate(0f, -scroll) : localRect.translate(-scroll, 0f);
    }

    private float delta(g0.c_2 bounds, long size, d_2 spec) {
        if (y == V_2.Vertical) {
            return spec.a(bounds.b, bounds.d - bounds.b, (float) (int) (size & 0xffffffffL));
        }
        return spec.a(bounds.a, bounds.c - bounds.a, (float) (int) (size >> 32));
    }
}
