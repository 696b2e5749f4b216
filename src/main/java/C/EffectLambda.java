/*
 * The start of a home tile's drag by pointer (WallpaperPointerHandler): the travel so far and the
 * "moved" flag start over, the tile is marked dragging (first) and pressed (second), takes focus,
 * and the current drag-start callback (fourth) gets the tile's bounds (third) and the grab point.
 */
package C;

public final class EffectLambda implements W3.c_2 {
    public final X3.s_2 travel;
    public final X3.p_2 moved;
    public final O.a0_2 first;
    public final O.a0_2 second;
    public final O.a0_2 third;
    public final f0.s_2 focusRequester;
    public final O.a0_2 fourth;

    public EffectLambda(X3.s_2 travel, X3.p_2 moved, app.launcher.AppEntry app, boolean enabled, Object pointerScope,
            O.a0_2 first, O.a0_2 second, O.a0_2 third, f0.s_2 focusRequester, O.a0_2 fourth) {
        this.travel = travel;
        this.moved = moved;
        this.first = first;
        this.second = second;
        this.third = third;
        this.focusRequester = focusRequester;
        this.fourth = fourth;
    }

    @Override
    public final Object a(Object startOffset) {
        travel.i = 0L;
        moved.i = false;
        first.setValue(Boolean.TRUE);
        second.setValue(Boolean.TRUE);
        f0.s_2.b(focusRequester);
        W3.e_2 onStart = (W3.e_2) fourth.getValue();
        if (onStart != null) {
            onStart.f(third.getValue(), startOffset);
        }
        return H3.n_2.a;
    }
}
