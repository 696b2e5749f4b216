/*
 * Keeps one text layout object built from a fixed source, style, density and font resolver.
 * updateLayout rebuilds it only when it sees new constraints or a stale result.
 */
package app.background;

import java.util.List;

public final class TextLayoutHolder {
    public K0.s_2 layout;
    public W0.m_2 constraints;
    public final K0.g_2 source;
    public final K0.P_2 paragraphStyle;
    /**
     * The line limits, the overflow value and the placeholder list are fixed here, and no
     * constructor argument can change them.
     */
    public final int maxLines = Integer.MAX_VALUE;
    public final int minLines = 1;
    public final boolean softWrap;
    public final int overflow = 1;
    public final W0.c_2 density;
    public final O0.i_2 fontFamilyResolver;
    public final List placeholders = I3.w_2.i;
    /**
     * As a text field's layout result (the Compose TextLayoutResultProxy role): the laid-out text,
     * the inner field's coordinates and the decoration box's coordinates.
     */
    public K0.L_2 layoutResult;
    public x0.v_2 coordinates;
    public x0.v_2 outerCoordinates;

    public TextLayoutHolder(K0.g_2 source, K0.P_2 textStyle, boolean softWrap, W0.c_2 density, O0.i_2 fontFamilyResolver, int tag) {
        this.source = source;
        this.paragraphStyle = textStyle;
        this.softWrap = softWrap;
        this.density = density;
        this.fontFamilyResolver = fontFamilyResolver;
    }

    // Recreates the cached layout when it is missing, its input changed or it reports itself stale.
    public final void updateLayout(W0.m_2 constraints) {
        K0.s_2 current = this.layout;
        // Constraints are compared by reference, so an equal but distinct constraints object still
        // forces a rebuild.
        if (current == null || constraints != this.constraints || current.c()) {
            // The new constraints are recorded before the build, so the next call compares against
            // them.
            this.constraints = constraints;
            current = new K0.s_2(this.source, K0.F_2.j(this.paragraphStyle, constraints), this.placeholders, this.density, this.fontFamilyResolver);
        }
        this.layout = current;
    }

    // The character offset at a position in the decoration box: with coerceInVisibleBounds the
    // position is first held inside the inner field's box (an empty box at the origin while the
    // inner field is not attached), then it is moved into the inner field's coordinates and
    // looked up in the laid-out text.
    public final int b(long position, boolean coerceInVisibleBounds) {
        if (coerceInVisibleBounds) {
            x0.v_2 inner = this.coordinates;
            g0.c_2 visible = inner != null && inner.y() && this.outerCoordinates != null
                    ? this.outerCoordinates.n(inner, true) : g0.c_2.e;
            float x = P.M_2.v(Float.intBitsToFloat((int) (position >> 32)), visible.a, visible.c);
            float y = P.M_2.v(Float.intBitsToFloat((int) position), visible.b, visible.d);
            position = ((long) Float.floatToRawIntBits(x) << 32) | ((long) Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
        }
        return this.layoutResult.b.g(toInner(position));
    }

    // A position in the decoration box, moved into the inner field's coordinates (unchanged
    // while either set of coordinates is not attached).
    public final long toInner(long position) {
        x0.v_2 inner = this.coordinates;
        x0.v_2 outer = this.outerCoordinates;
        if (inner != null && outer != null && inner.y() && outer.y()) {
            return inner.l(outer, position);
        }
        return position;
    }
}
